package com.gallalor.client_android.ui.main.homescreen

import h.d.z.f_2

/**
 * Adapts a Kotlin lambda to f_2; the input and the result pass through unchanged.
 */
class FunctionWrapper(private val function: (Any?) -> Any?) : f_2<Any?, Any?> {
    override fun f(o: Any?): Any? {
        return function(o)
    }

}
