package com.gallalor.client_android.di

import com.gallalor.client_android.util.CertificateTrustManagerProvider
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

object HttpClientProvider {

    fun createHttpClient(): OkHttpClient {
        val logging = j.j0
            .a()

        // Serves as the SSL socket factory and supplies the matching trust manager
        val socketFactory = CertificateTrustManagerProvider()
        val builder = OkHttpClient.Builder()
            .d(60, TimeUnit.SECONDS)
            .j(60, TimeUnit.SECONDS)
            .a(logging)
        val hintingTrustManager = socketFactory.getTrustManager() as X509TrustManager

        val client: OkHttpClient = builder
            .sslSocketFactory(socketFactory, hintingTrustManager)
            .build()

        return client
    }

}
