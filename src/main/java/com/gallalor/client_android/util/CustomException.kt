package com.gallalor.client_android.util

/**
 * An error raised by the app itself, shown to the user with its message.
 */
class CustomException(message: String) : Exception(message)
