/*
 * Wraps a service proxy for DorvovexSwitchInterface that is configured through BaseAPIHelper. In
 * the init block, setup is called with a JSON interceptor and an auth interceptor before
 * getService is called. Every request then passes through the auth interceptor, which adds the
 * current switch's token and Referer headers.
 */
package com.dorvovex.internetbox.httpclient

import com.dorvovex.internetbox.http.requests.DorvovexSwitchTokenRequest
import com.dorvovex.internetbox.httpclient.interfaces.DorvovexSwitchInterface
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityjava.utils.HttpConstants
import com.weldenor.homeapi.BaseAPIHelper
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class DorvovexSwitchAPIHelper : BaseAPIHelper() {

    private val service: DorvovexSwitchInterface

    init {
        setup(JSONRequestInterceptor(), AuthTokenInterceptor())
        service = getService(DorvovexSwitchInterface::class.java) as DorvovexSwitchInterface
    }

    /**
     * The ipAddress goes to the service call as an argument. The Token and Referer headers come
     * from AuthTokenInterceptor, not from this argument.
     */
    fun setToken(ipAddress: String): Single<ResponseBody> {
        return service.setToken(ipAddress, DorvovexSwitchTokenRequest(""))
    }

    override fun getTimeout(): Int {
        return 10000
    }

    override fun getBaseUrl(): String = HttpConstants.HTTP_LOCALHOST_URL

    inner class AuthTokenInterceptor : Interceptor {
        /**
         * The switch is looked up on each request, so a change of current switch applies without
         * rebuilding the helper. If there is no switch, or its token or address is null, that
         * header is left off and the request goes ahead anyway.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val request = original.newBuilder()
            val currentDorvovexSwitch = IBAppHolder.getDeveloperModeController().currentDorvovexSwitch

            currentDorvovexSwitch?.authToken?.let { authToken ->
                request.addHeader("Token", authToken)
            }

            currentDorvovexSwitch?.ipAddress?.let { ipAddress ->
                request.addHeader("Referer", prepareSwitchAddress(ipAddress))
            }

            return chain.proceed(request.build())
        }
    }

    private fun prepareSwitchAddress(switchAddress: String) = "http://".plus(switchAddress)

    companion object {
        // Built when the companion loads, so the interceptors and the service are set up once and
        // shared by all callers.
        val instance = DorvovexSwitchAPIHelper()
    }
}
