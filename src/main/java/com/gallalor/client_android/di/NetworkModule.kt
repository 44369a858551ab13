package com.gallalor.client_android.di

import com.gallalor.client_android.data.remote.ApiService
import okhttp3.OkHttpClient
import org.koin.dsl.context.ModuleDefinition
import retrofit2.Retrofit

object NetworkModule {

    fun declare(module: ModuleDefinition) {
        module.apply {
            single { HttpClientProvider.createHttpClient() }
            single {
                Retrofit.Builder()
                    .baseUrl("https://api.transit.example/")
                    .g(get<OkHttpClient>())
                    .addConverterFactory(retrofit2.y.b.a.f())
                    .addConverterFactory(retrofit2.y.a.a.f())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.g.d())
                    .build().create(ApiService::class.java)

            }
        }
    }
}
