package com.gallalor.client_android.websocket

import h.d.m_2
import j.a0
import j.c0
import j.g0
import j.h0
import j.x

class WebSocketClient(private val okHttpClient: x, val request: a0) {
    private var webSocket: g0? = null

    /**
     * Only one socket per client: this throws while a socket is held. The check runs when
     * connect() is called, but the socket is opened inside the emitter block.
     */
    fun connect(): m_2<WebSocketEvent> {
        if (webSocket != null) {
            throw IllegalAccessException("The connection is already opened")
        }

        return m_2.q { emitter ->
            webSocket = okHttpClient.A(request, object : h0() {
                override fun onClosed(webSocket: g0, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    emitter.e(WebSocketEvent.Disconnected(webSocket, code, reason))
                    // Clearing the field makes isOpen() false and lets connect() be called again.
                    this@WebSocketClient.webSocket = null
                }

                override fun onClosing(webSocket: g0, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    // Closing does not clear the field, so isOpen() stays true until onClosed or
                    // onFailure.
                    emitter.e(WebSocketEvent.Disconnecting(webSocket, code, reason))
                }

                override fun onFailure(webSocket: g0, t: Throwable, response: c0?) {
                    super.onFailure(webSocket, t, response)
                    emitter.e(WebSocketEvent.Failure(t))
                    // A failed socket is dropped the same way as a closed one, so a new connect()
                    // is allowed.
                    this@WebSocketClient.webSocket = null
                }

                override fun onMessage(webSocket: g0, text: String) {
                    super.onMessage(webSocket, text)

                    emitter.e(WebSocketEvent.JsonPacket(webSocket, text))
                }

                override fun onOpen(webSocket: g0, response: c0) {
                    super.onOpen(webSocket, response)
                    emitter.e(WebSocketEvent.Connected(webSocket, response))
                }
            })

            emitter.e(WebSocketEvent.Connecting(webSocket!!, request, okHttpClient))
        }
    }

    fun close(reason: String) {
        // 1000: normal closure
        webSocket?.a(1000, reason)
        // Cleared at once rather than in onClosed, so isOpen() is false and connect() is allowed
        // even while the close is still in progress.
        webSocket = null
    }

    fun cancel() {
        webSocket?.cancel()
        webSocket = null
    }

    fun isOpen() = webSocket != null

    /**
     * Returns false both when no socket is held and when send() reports the message was not
     * accepted.
     */
    fun send(body: String): Boolean {
        webSocket?.let {
            if (it.send(body)) {
                return true
            }
        }
        return false
    }

}
