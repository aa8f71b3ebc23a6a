/*
 * Builds the Retrofit implementation of HttpApi on an OkHttp client with long timeouts, no cache,
 * no proxy and two interceptors. It uses Gson for bodies and the RxJava 2 adapter for Observable
 * returns. A companion keeps one manager, made on first use. Each read of httpApi builds a new
 * client and a new Retrofit, so a caller that wants to reuse them must keep the returned HttpApi.
 */
package com.ralvifen.ji.http

import com.ralvifen.library_base.BaseConstant
import com.ralvifen.library_base.http.NetInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpApiManager {

    companion object {

        /**
         * In seconds: 5 * 60 = 300, used alike for the connect, write and read timeouts.
         */
        private const val DEFAULT_TIMEOUT = 5 * 60

        /**
         * This private field is read only inside the synchronized get(), so the null check and
         * creation cannot run on two threads at once, and only one manager is made.
         */
        private var instance:HttpApiManager? = null
            get() {
                if (field == null){
                    field = HttpApiManager()
                }
                return field
            }

        @Synchronized
        fun get(): HttpApiManager {
            return instance!!
        }
    }

    val httpApi: HttpApi get() {
        // NetInterceptor runs for every network request, including redirects. The
        // LogInterceptor runs once per call. NO_PROXY ignores any system proxy.
        val client = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addNetworkInterceptor(NetInterceptor())
            .cache(null)
            .proxy(Proxy.NO_PROXY)
            .addInterceptor(LogInterceptor())
            .build()
        // Gson converts bodies, and the RxJava 2 factory lets methods return Observable. BASE_URL
        // is the root for the relative paths.
        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(BaseConstant.BASE_URL)
            .build()

        return retrofit.create(HttpApi::class.java)
    }
}
