/*
 * Request body carrying the device id as one required field.
 */
package com.gallalor.client_android.model

data class DeviceIdBody(val deviceId: String)
