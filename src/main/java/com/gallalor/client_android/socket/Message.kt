package com.gallalor.client_android.socket

/**
 * A message read from the live socket.
 */
interface Message
