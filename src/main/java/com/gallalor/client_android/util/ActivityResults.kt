/*
 * Maps an activity result code to a Boolean: only -1, the value of Activity.RESULT_OK, counts as
 * success.
 */
package com.gallalor.client_android.util

import android.content.Context

class ActivityResults(){
    companion object ResultCheck {
        fun isResultOk(context: Context, resultCode : Int) : Boolean{
            return when (resultCode) {
                  -1 -> true
                  else -> false
            }
        }
    }
}
