package com.ralvifen.library_base.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that passes every request on unchanged.
 */
class NetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
