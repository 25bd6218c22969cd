package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.utils.Utils;

import org.apache.http.client.HttpClient;

/**
 * This is the base class for Http Client singletons, implement creating Request with
 * default values in derived classes and just set their required values significant for them
 */
@Deprecated
public class BaseHttpFactory {

    public static final String DEFAULT_AP_DOMAIN_ADDRESS = "internetbox-nas.home";

    /**
     * Five seconds for requests inside the home network, used when getDefaultClient is called with
     * isLocal true.
     */
    protected static final int REQUEST_TIMEOUT_LOCAL_NETWORK_MS = 5 * 1000;
    /**
     * Ten seconds for requests leaving the home network, twice the local limit.
     */
    protected static final int REQUEST_TIMEOUT_REMOTE_NETWORK_MS = 10 * 1000;
    public static final String DEFAULT_NP_IP_ADDRESS = "192.168.1.1";

    private static final String TAG = "BaseHttpFactory";

    public static final String DEFAULT_NP_DOMAIN_ADDRESS = "internetbox.home";
    private static final String SERVER_APP_PATH = "app";
    /**
     * Set through setUseDnsFallback; while false, getNpUrl returns the domain name instead of the
     * gateway IP.
     */
    private static boolean useDnsFallback;
    /**
     * Null or empty means no IP is known, and getAPUrl then falls back to the AP domain name.
     */
    protected static String APIPAddress;
    /**
     * Endpoint for getting image taken by a camera. URL needs to be formatted by passing eventId.
     */
    protected static final String QBEE_EVENT_IMAGE_URI = "/event/image?eventId=%d&allow_redirects=true";

    /**
     * Endpoint for getting video that was taken by a camera, URL needs to be formatted by passing eventId.
     */
    protected static final String QBEE_EVENT_VIDEO_URI = "/event/video?eventId=%d&allow_redirects=true";

    /**
     * Endpoint for getting streaming video that was taken by a camera, URL needs to be formatted by passing eventId and JSESSIONID.
     */
    protected static final String QBEE_STREAM_EVENT_VIDEO_URL = "/event/video?eventId=%d&allow_redirects=true&JSESSIONID=%s";

    //whether used DNS or static IP
    public static void setUseDnsFallback(boolean isUseDNSFallback) {
        // Static and shared by every caller, so the choice applies to all later getNpUrl calls.
        useDnsFallback = isUseDNSFallback;
    }

    /**
     * A set IP wins over the domain name; an empty string counts the same as null.
     */
    public static String getAPUrl() {
        return StringUtils.isNullOrEmpty(APIPAddress)? getAPDomainAddress() : APIPAddress;
    }

    /**
     * The domain name is the default, and the gateway IP is only used once DNS fallback is
     * switched on.
     */
    public static String getNpUrl() {
        String url;
        if (!useDnsFallback) {
            url = getNPDomainAddress();
        } else {
            url = getNPIPAddress();
        }
        return url;
    }

    /**
     * The controller's gateway IP when it has one, otherwise the fixed default address.
     */
    public static String getNPIPAddress() {
        String result = InternetConnectionController.getInstance().getGatewayIP();
        // Only null triggers the default; an empty string from the controller is returned
        // unchanged.
        if (result == null) {
            result = DEFAULT_NP_IP_ADDRESS;
        }
        return result;
    }

    public static void setAPIPAddress(String APIPAddress) {
        BaseHttpFactory.APIPAddress = APIPAddress;
    }

    public static String getNPDomainAddress() {
        return DEFAULT_NP_DOMAIN_ADDRESS;
    }

    public static String getAPDomainAddress() {
        return DEFAULT_AP_DOMAIN_ADDRESS;
    }

    /**
     * The upload flag is passed through unchanged; only the timeout depends on isLocal.
     */
    public static HttpClient getDefaultClient(boolean isLocal, boolean upload) {
        int timeout = (isLocal) ? REQUEST_TIMEOUT_LOCAL_NETWORK_MS : REQUEST_TIMEOUT_REMOTE_NETWORK_MS;
        return Utils.getHttpClient(timeout, upload);
    }

    public static String getQBeeServerBaseUrl() {
        return ConnectedServerChooser.getSelectedQbeeServer();
    }

    /**
     * Plain concatenation, so the base URL must already end with a slash for the path to be joined
     * correctly.
     */
    public static String getQBeeServerAppUrl() {
        return getQBeeServerBaseUrl() + SERVER_APP_PATH;
    }

    public static String getNASServerBaseUrl() {
        return ConnectedServerChooser.getSelectedNASServer();
    }

    /**
     * Same joining rule as the QBee URL: a base without a trailing slash gives a malformed path.
     */
    public static String getNASServerAppUrl() {
        return getNASServerBaseUrl() + SERVER_APP_PATH;
    }
}
