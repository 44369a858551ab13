package com.gallalor.client_android.websocket

import j.a0
import j.c0
import j.g0
import j.x

/**
 * Each event wraps one socket listener callback. toString gives a short log line, and only
 * JsonPacket exposes its payload.
 */
sealed class WebSocketEvent {
    class Connected(private val webSocket: g0, response: c0) : WebSocketEvent() {
        override fun toString(): String {
            return "Connected"
        }
    }

    /**
     * body is the raw text frame as received. No parsing happens here.
     */
    class JsonPacket(private val webSocket: g0, val body: String) : WebSocketEvent() {
        override fun toString(): String {
            return "New message: \n${body}"
        }
    }

    class Connecting(
        private val webSocket: g0,
        private val request: a0,
        okHttpClient: x
    ) : WebSocketEvent() {
        override fun toString(): String {
            return "Connecting to: ${request.i()}"
        }
    }

    class Disconnected(private val webSocket: g0, code: Int, private val reason: String) :
        WebSocketEvent() {
        override fun toString(): String {
            return "Disconnected: $reason"
        }
    }

    class Disconnecting(private val webSocket: g0, code: Int, private val reason: String) :
        WebSocketEvent() {
        override fun toString(): String {
            return "Disconnecting: $reason"
        }
    }

    class Failure(private val throwable: Throwable) : WebSocketEvent() {
        override fun toString(): String {
            return "Failure: \n${throwable.toString()}"
        }
    }
}
