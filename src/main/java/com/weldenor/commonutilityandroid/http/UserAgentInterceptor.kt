/*
 * Rewrites each outgoing OkHttp request so it carries the configured User-Agent, then returns the
 * response from the rest of the chain.
 */
package com.weldenor.commonutilityandroid.http

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor used to append User-Agent header to all API requests
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        // header() replaces any existing User-Agent value instead of adding a second header.
        val requestWithUserAgent = chain.request().newBuilder()
            .header(USER_AGENT, userAgent)
            .build()
        return chain.proceed(requestWithUserAgent)
    }

    companion object {
        const val USER_AGENT = "User-Agent"
    }
}
