/*
 * Builds the OkHttpClient for network calls, with 60-second connect and read timeouts and a
 * logging interceptor. One CertificateTrustManagerProvider instance supplies both the TLS socket
 * factory and the trust manager that goes with it.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.util.CertificateTrustManagerProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

object HttpClientProvider {

    fun createHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()

        // Serves as the SSL socket factory and supplies the matching trust manager
        val socketFactory = CertificateTrustManagerProvider()
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
        // If the returned trust manager is not an X509TrustManager, this cast throws
        // ClassCastException and no client is built.
        val hintingTrustManager = socketFactory.getTrustManager() as X509TrustManager

        val client: OkHttpClient = builder
            .sslSocketFactory(socketFactory, hintingTrustManager)
            .build()

        return client
    }

}
