/*
 * Supplies the HTTP plumbing that the shared HTTP layer asks for, through one eagerly created
 * instance. It builds plain HttpURLConnections and preconfigured OkHttp builders, and both bypass
 * any system proxy. The OkHttp builder adds a basic logging interceptor before a user-agent
 * interceptor. Because interceptors run in the order they are added, the logger sees each request
 * before the user-agent header is applied.
 */
package com.dorvovex.internetbox.httpclient

import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.http.ConnectionProviderInterface
import com.weldenor.commonutilityandroid.http.UserAgentInterceptor
import com.weldenor.homeapi.providers.HomeUserAgentProvider
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class ConnectionProvider private constructor() : ConnectionProviderInterface {
    override fun prepareHttpUrlConnection(urlString: String): HttpURLConnection = (URL(urlString)
            .openConnection(Proxy.NO_PROXY) as HttpURLConnection)
            .apply {
                // Each connection made here carries this fixed User-Agent. OkHttp clients get
                // theirs from the interceptor added below instead.
                setRequestProperty("User-Agent", "RemoteNAS")
            }

    /**
     * The same timeoutMs is used for connect, read and write. Redirects are not followed, so a 3xx
     * response reaches the caller as it is.
     */
    override fun prepareOkHttpClientBuilder(timeoutMs: Long, useSilt: Boolean): OkHttpClient.Builder {
        val okHttpClientBuilder = OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false)

        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }.let {
            okHttpClientBuilder.addInterceptor(it)
        }

        UserAgentInterceptor(HomeUserAgentProvider.instance.getUserAgentHeader()).let {
            okHttpClientBuilder.addInterceptor(it)
        }

        return okHttpClientBuilder
    }

    override fun addSelfSignedCertToTrusted(httpClient: OkHttpClient.Builder): Boolean = false
    override fun attachSiltInterceptorToHttpClient(okHttpClientBuilder: OkHttpClient.Builder, serviceParamValue: String) {}
    override fun detectSiltCertProblem(request: Request, throwable: Throwable) {}
    /**
     * Read from the NAS controller on every access, so a changed device port shows up without
     * recreating this provider.
     */
    override val webdisPort: Int get() = IBAppHolder.getNASController().devicePort

    companion object {
        @JvmStatic
        val instance = ConnectionProvider()
    }
}
