package com.gallalor.client_android.util

import java.io.IOException

/**
 * The session's token could not be refreshed; the user is logged out.
 */
class RefreshTokenException(message: String = "") : IOException(message)
