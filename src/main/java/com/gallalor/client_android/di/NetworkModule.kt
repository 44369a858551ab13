/*
 * Adds two singletons to the caller's Koin module: a shared OkHttpClient from HttpClientProvider,
 * and an ApiService that Retrofit builds on top of that client.
 */
package com.gallalor.client_android.di

import com.gallalor.client_android.data.remote.ApiService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {

    fun declare(module: Module) {
        module.apply {
            single { HttpClientProvider.createHttpClient() }
            single {
                Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.transit.example/"))
                    .client(get<OkHttpClient>())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService::class.java)

            }
        }
    }
}
