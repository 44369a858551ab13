/*
 * Builds the platform's default X509 trust manager and a TLS context that uses it, then forwards
 * every socket call to that context's factory. getTrustManager returns the same instance the
 * sockets check certificates with. A client given both therefore uses one trust setup.
 */
package com.gallalor.client_android.util

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * An SSL socket factory that also gives the trust manager it checks certificates with (the
 * platform's default trust), as OkHttp's sslSocketFactory needs both.
 */
class CertificateTrustManagerProvider : SSLSocketFactory() {
    private val trustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory use the system's default trusted certificates.
            init(null as KeyStore?)
            // If no X509 manager is present, first throws and construction fails.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

    /**
     * Null key managers and a null random source leave client keys and randomness to the platform
     * defaults.
     */
    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf<TrustManager>(trustManager), null) }.socketFactory

    fun getTrustManager(): TrustManager = trustManager

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose)

    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort)
}
