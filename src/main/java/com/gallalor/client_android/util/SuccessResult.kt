/*
 * Wraps a successful payload; equality, hash code and toString all delegate to the wrapped data.
 */
package com.gallalor.client_android.util

class SuccessResult(val data: Any) : BaseResult() {
    override fun equals(other: Any?): Boolean =
        this === other || (other is SuccessResult && data == other.data)

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
