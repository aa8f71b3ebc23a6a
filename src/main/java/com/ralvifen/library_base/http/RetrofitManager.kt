/*
 * Builds one Retrofit on first use and hands out service implementations from it; every service
 * shares its OkHttp client, Gson conversion and RxJava 2 call adapter.
 */
package com.ralvifen.library_base.http

import com.ralvifen.library_base.BaseConstant

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit on BaseConstant.BASE_URL (Gson replies, RxJava 2 calls) that creates the service
 * interfaces.
 */
object RetrofitManager {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().addNetworkInterceptor(NetInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BaseConstant.BASE_URL)
            .build()
    }

    /**
     * Each call creates a new proxy for cls; the Retrofit behind it is built only once.
     */
    fun <T> getService(cls: Class<T>): T {
        return retrofit.create(cls)
    }
}
