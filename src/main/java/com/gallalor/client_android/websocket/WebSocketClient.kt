/*
 * Wraps one OkHttp WebSocket behind an RxJava Observable of WebSocketEvent. connect returns a cold
 * Observable: the socket is opened on subscription, Connecting is emitted right after, and each
 * OkHttp listener callback becomes one event. The webSocket field is the shared state that close,
 * cancel, send and isOpen act on. It is cleared by close, by cancel, or by a close or failure
 * callback from that same socket.
 */
package com.gallalor.client_android.websocket

import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketClient(private val okHttpClient: OkHttpClient, val request: Request) {
    private var webSocket: WebSocket? = null

    /**
     * Only one socket per client: this throws while a socket is held. The check runs when
     * connect() is called and again inside the emitter block, where the socket is opened.
     */
    fun connect(): Observable<WebSocketEvent> {
        if (webSocket != null) {
            throw IllegalAccessException("The connection is already opened")
        }

        return Observable.create { emitter ->
            if (webSocket != null) {
                throw IllegalAccessException("The connection is already opened")
            }
            webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    emitter.onNext(WebSocketEvent.Disconnected(webSocket, code, reason))
                    // Clears the field only if it still holds this socket, so a late callback from
                    // an earlier socket does not drop a newer one.
                    if (this@WebSocketClient.webSocket === webSocket) {
                        this@WebSocketClient.webSocket = null
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    emitter.onNext(WebSocketEvent.Disconnecting(webSocket, code, reason))
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    // Failures arrive as an onNext event rather than onError, so subscribers see
                    // them in the normal event stream.
                    emitter.onNext(WebSocketEvent.Failure(t))
                    if (this@WebSocketClient.webSocket === webSocket) {
                        this@WebSocketClient.webSocket = null
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)

                    emitter.onNext(WebSocketEvent.JsonPacket(webSocket, text))
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    emitter.onNext(WebSocketEvent.Connected(webSocket, response))
                }
            })

            // Emitted after newWebSocket returns; Connected follows only when onOpen fires.
            emitter.onNext(WebSocketEvent.Connecting(webSocket!!, request, okHttpClient))
        }
    }

    fun close(reason: String) {
        // 1000: normal closure
        webSocket?.close(1000, reason)
        // Cleared at once, so isOpen is false and connect may open a new socket before onClosed
        // arrives for the old one.
        webSocket = null
    }

    fun cancel() {
        webSocket?.cancel()
        webSocket = null
    }

    /**
     * True from subscription until the socket is closed, cancelled or fails, including before the
     * handshake completes.
     */
    fun isOpen() = webSocket != null

    /**
     * Returns false when no socket is held or when OkHttp refuses the message, for example after
     * closing has begun.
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
