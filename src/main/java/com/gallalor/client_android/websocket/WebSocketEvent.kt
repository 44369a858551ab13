/*
 * Defines the closed set of events that WebSocketClient emits: one subclass for each socket stage,
 * plus one for incoming text. Each toString gives a short log line. Only JsonPacket exposes its
 * data, through body. The other values are either private or, like response, code and
 * okHttpClient, constructor parameters that are not stored.
 */
package com.gallalor.client_android.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

sealed class WebSocketEvent {
    class Connected(private val webSocket: WebSocket, response: Response) : WebSocketEvent() {
        override fun toString(): String {
            return "Connected"
        }
    }

    /**
     * Carries one text frame as received; nothing here parses it or checks that it is JSON.
     */
    class JsonPacket(private val webSocket: WebSocket, val body: String) : WebSocketEvent() {
        override fun toString(): String {
            return "New message: \n${body}"
        }
    }

    class Connecting(
        private val webSocket: WebSocket,
        private val request: Request,
        okHttpClient: OkHttpClient
    ) : WebSocketEvent() {
        override fun toString(): String {
            return "Connecting to: ${request.url()}"
        }
    }

    class Disconnected(private val webSocket: WebSocket, code: Int, private val reason: String) :
        WebSocketEvent() {
        override fun toString(): String {
            return "Disconnected: $reason"
        }
    }

    class Disconnecting(private val webSocket: WebSocket, code: Int, private val reason: String) :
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
