package com.gallalor.client_android.socket.packet

import com.gallalor.client_android.socket.Message

/**
 * A text frame of the live socket, holding the JSON as sent.
 */
class JsonPacket(val json: String) : Message {
    override fun toString(): String = json
}
