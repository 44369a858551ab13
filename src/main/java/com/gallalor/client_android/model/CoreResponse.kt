package com.gallalor.client_android.model

/**
 * Answer of calls whose body the app does not read.
 */
class CoreResponse
