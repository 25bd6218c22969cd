/*
 * Central holder of host names, URLs, timeouts and query-parameter strings for the HTTP clients.
 * The mutable address fields and the fallback flag are assigned from outside. The computed getters
 * read them, together with the gateway from InternetConnectionController and the servers selected
 * by ConnectedServerChooser, at the moment of each access. As a result, a returned URL reflects
 * the latest assignment and selection rather than a cached value.
 */
package com.dorvovex.internetbox.httpclient

import com.dorvovex.internetbox.http.InternetConnectionController
import com.dorvovex.internetbox.utils.ConnectedServerChooser

object HttpConnectionData {

    private const val DEFAULT_NP_IP_ADDRESS = "192.168.1.1"
    private const val DEFAULT_AP_DOMAIN_ADDRESS = "internetbox-nas.home"
    private const val DEFAULT_NP_DOMAIN_ADDRESS = "internetbox.home"
    @JvmStatic
    var apIPAddress: String? = null
    @JvmStatic
    var gdClientIPAddress: String? = null
    /**
     * When true, npUrl switches from the fixed domain name to the gateway IP address.
     */
    private var useDnsFallback: Boolean = false

    @JvmStatic
    fun setUseDnsFallback(useDnsFallback: Boolean) {
        this.useDnsFallback = useDnsFallback
    }

    /**
     * Null and empty both fall back to the fixed domain name, so the result is never blank.
     */
    fun getApUrl(): String = if (apIPAddress.isNullOrEmpty()) DEFAULT_AP_DOMAIN_ADDRESS else apIPAddress!!

    @JvmStatic
    val npUrl: String
        get() = if (useDnsFallback) npIPAddress else DEFAULT_NP_DOMAIN_ADDRESS

    @JvmStatic
    val npDomainAddress: String
        get() = DEFAULT_NP_DOMAIN_ADDRESS

    @JvmStatic
    val apDomainAddress: String
        get() = DEFAULT_AP_DOMAIN_ADDRESS

    /**
     * Uses the controller's gateway IP when it is known, and otherwise the fixed default address.
     */
    private val npIPAddress: String
        get() = InternetConnectionController.getInstance().gatewayIP ?: DEFAULT_NP_IP_ADDRESS

    @JvmStatic
    val qbeeServerBaseUrl: String
        get() = ConnectedServerChooser.getSelectedQbeeServer()

    @JvmStatic
    val qBeeServerAppUrl: String
        get() = qbeeServerBaseUrl + SERVER_APP_PATH

    @JvmStatic
    val nasServerBaseUrl: String
        get() = ConnectedServerChooser.getSelectedNASServer()

    @JvmStatic
    val nasServerAppUrl: String
        get() = nasServerBaseUrl + SERVER_APP_PATH

    /**
     * All values are in milliseconds. Remote requests get twice the local budget, and the
     * subscription channel gets the longest wait at 30 seconds.
     */
    const val REQUEST_TIMEOUT_REMOTE_NETWORK_MS = 10_000
    const val REQUEST_TIMEOUT_LOCAL_NETWORK_MS = 5_000
    const val REQUEST_CONNECT_TIMEOUT_MS = 1_000
    const val REQUEST_TIMEOUT_NP_SUBSCRIPTION_CHANNEL_MS = 30_000

    const val HTTP_SERVICE_PARAM_NAME = "SERVICE"

    /**
     * These are full name=value pairs. The *_PARAM constants below hold only the value, to be
     * paired with HTTP_SERVICE_PARAM_NAME.
     */
    const val HTTP_SERVICE_DLNA_REMOTE_ACCESS = "SERVICE=DLNA"

    const val HTTP_SERVICE_VERIFY_REMOTE_ACCESS = "SERVICE=VERIFY"

    const val HTTP_SERVICE_WEBIF_REMOTE_ACCESS = "SERVICE=WEBIF"

    const val HTTP_SERVICE_WANSPEED_PARAM = "WANSPEED"

    const val HTTP_SERVICE_WEBIF_PARAM = "WEBIF"

    const val HTTP_SERVICE_RNAS_PARAM = "RNAS"

    private const val HTTP_SERVICE_DLNA_PARAM = "DLNA"

    private const val HTTP_SERVICE_VERIFY_PARAM = "VERIFY"

    private const val SERVER_APP_PATH = "app"

    /**
     * Format strings: %d takes the numeric event id. In the streaming variant, %s takes the
     * session id that is appended as a query parameter.
     */
    const val QBEE_EVENT_IMAGE_URI = "/event/image?eventId=%d&allow_redirects=true"
    const val QBEE_EVENT_VIDEO_URI = "/event/video?eventId=%d&allow_redirects=true"
    const val QBEE_STREAM_EVENT_VIDEO_URL = "/event/video?eventId=%d&allow_redirects=true&JSESSIONID=%s"
}
