package com.weldenor.commonutilityandroid.http

import java.io.IOException
import java.net.HttpURLConnection
import java.security.cert.CertificateException

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Builds HTTP clients and connections with the shared setup: url, authorization and self-signed
 * certificate trust for silt hosts.
 */
interface ConnectionProviderInterface {

    /**
     * Prepares HttpURLConnection with all the necessary options setup automatically by queue (url, authorization, certificates)
     * and with options setup by calling code. Supports HTTPS and self signed certificates.
     * Self signed certs have to be added by [addSelfSignedCertToTrusted] before first call.
     * @param urlString string containing url
     * @return prepared HttpURLConnection with all parameters specified
     */
    @Throws(IOException::class, CertificateException::class)
    fun prepareHttpUrlConnection(
        urlString: String
    ) : HttpURLConnection

    /**
     * Preparing client builder for OkHttp (this builder can be changed - set different timeout or something else).
     *
     * @param timeoutMs timeout for the client in milliseconds
     * @param useSilt whether the client is prepared for silt
     * @return client builder for OkHttp
     */
    fun prepareOkHttpClientBuilder(
        timeoutMs : Long,
        useSilt : Boolean
    ) : OkHttpClient.Builder

    /**
     * This method can be used to check if problem of not trusted self signed certificate has occured.
     *
     * @param request used request for reporting
     * @param throwable original error
     */
    fun detectSiltCertProblem(request: Request, throwable: Throwable)

    /**
     * Port of the webdis host
     */
    val webdisPort: Int

    /**
     * We can prepare OkHttpClient to trust self signed silt certs.
     *
     * @param httpClient builder to modify
     * @return true if applying of certificates succeeded, otherwise false
     */
    fun addSelfSignedCertToTrusted(
        httpClient: OkHttpClient.Builder
    ) : Boolean

    /**
     * Attaches silt interceptor to the given client builder.
     *
     * @param okHttpClientBuilder builder to modify
     * @param serviceParamValue service parameter value used by the interceptor
     */
    fun attachSiltInterceptorToHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        serviceParamValue: String
    )
}
