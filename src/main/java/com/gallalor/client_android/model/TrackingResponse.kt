package com.gallalor.client_android.model

/**
 * A live-tracking packet received over the socket.
 */
class TrackingResponse
