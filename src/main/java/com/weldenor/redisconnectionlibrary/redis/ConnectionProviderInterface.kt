/*
 * Declares methods that build an OkHttpClient.Builder from a timeout and flag, change such a
 * builder, and open an HttpURLConnection from a URL string.
 */
package com.weldenor.redisconnectionlibrary.redis

import java.io.IOException
import java.net.HttpURLConnection
import java.security.cert.CertificateException
import okhttp3.OkHttpClient

interface ConnectionProviderInterface {

    fun prepareOkHttpClientBuilder(timeoutMs: Long, useSilt: Boolean): OkHttpClient.Builder

    fun addSelfSignedCertToTrusted(httpClient: OkHttpClient.Builder): Boolean

    fun attachSiltInterceptorToHttpClient(okHttpClientBuilder: OkHttpClient.Builder, serviceParamValue: String)

    @Throws(IOException::class, CertificateException::class)
    fun prepareHttpUrlConnection(urlString: String): HttpURLConnection
}
