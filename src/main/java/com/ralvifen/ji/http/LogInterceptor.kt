/*
 * Logs each request URL before passing the request on, then logs the response status code and
 * returns the response unchanged.
 */
package com.ralvifen.ji.http

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("请求URL", request.url.toString())
        val response = chain.proceed(request)
        Log.d("响应码", response.code.toString())
        return response
    }
}
