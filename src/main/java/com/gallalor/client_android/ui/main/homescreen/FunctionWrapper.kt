package com.gallalor.client_android.ui.main.homescreen

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin lambda to Function; the input and the result pass through unchanged.
 */
class FunctionWrapper(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(o: Any): Any? {
        return function(o)
    }

}
