/*
 * Static helpers for Wi-Fi settings navigation, shared OkHttp client defaults and numeric IPv4
 * handling. Both HTTP setup entry points go through one private method. That method adds a
 * body-level logging interceptor only in debug builds and always sets the timeouts and no proxy.
 * The two entry points differ only in their logger; the token one masks password values first.
 * isIpv4AddressBetweenRange builds on convertIpv4AddressToLong. getIPAddress is an instance method
 * that walks the device interfaces.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.dorvovex.internetbox.BuildConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class NetworkUtils {

    /**
     * Matches a JSON password member with a non-empty value, allowing whitespace around the colon.
     * The whole match is replaced by PASSWORD_HIDDEN.
     */
    private static final String PASSWORD_PATTERN = "\"password\"\\s*:\\s*\"[^\"]+\"";
    private static final String PASSWORD_HIDDEN = "\"password\":\"?\"";

    /**
     * Default timeout for connecting/reading/writing.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 10;

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void initializeHttpDefault(OkHttpClient.Builder builder) {
        initializeDefaultsForOkHttpClientBuilder(builder, message -> Timber.i("HTTP_REQUEST :: %s", message));
    }

    public static void initializeHttpForToken(OkHttpClient.Builder builder) {
        initializeDefaultsForOkHttpClientBuilder(builder, msg -> {
            // Masking runs on each logged line before it reaches Timber, so password values that
            // match the pattern are hidden in token traffic logs.
            String regex = msg.replaceAll(PASSWORD_PATTERN, PASSWORD_HIDDEN);
            Timber.i("TOKEN :: %s", regex);
        });
    }

    private static void initializeDefaultsForOkHttpClientBuilder(OkHttpClient.Builder builder,
                                                                 HttpLoggingInterceptor.Logger logger) {


        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        // Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy. Connect,
        // read and write each get DEFAULT_TIMEOUT_SECONDS.
        builder
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY);
    }

    public static long convertIpv4AddressToLong(String ipAddress) {
        // split drops trailing empty parts, so "1.2.3." yields three parts and returns -1.
        final String[] ipAddressInArray = ipAddress.split("\\.");

        if (ipAddressInArray.length != 4) {
            return -1;
        }

        long result = 0;
        for (int i = 3; i >= 0; i--) {
            try {
                long ip = Long.parseLong(ipAddressInArray[3 - i]);
                result |= ip << (i * 8);
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        return result;
    }

    public static boolean isIpv4AddressBetweenRange(String ipAddress, String ipRangeStart, String ipRangeEnd) {
        final long ip = convertIpv4AddressToLong(ipAddress);
        final long ipStart = convertIpv4AddressToLong(ipRangeStart);
        final long ipEnd = convertIpv4AddressToLong(ipRangeEnd);

        // Any address that cannot be parsed fails the check. Both bounds are inclusive.
        return ip != -1 &&
                ipStart != -1 &&
                ipEnd != -1 &&
                ip >= ipStart &&
                ip <= ipEnd;
    }

    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    public String getIPAddress(boolean useIPv4) throws SocketException {
        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        for (NetworkInterface intf : interfaces) {
            List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            for (InetAddress addr : addrs) {
                if (!addr.isLoopbackAddress()) {
                    String address = addr.getHostAddress();
                    // The family is decided by whether the text contains a colon, and the first
                    // match in interface order wins.
                    boolean isIPv4 = address.indexOf(':') < 0;

                    if (useIPv4) {
                        if (isIPv4)
                            return address;
                    } else {
                        if (!isIPv4) {
                            int delim = address.indexOf('%'); // drop ip6 zone suffix
                            // An IPv6 result loses its zone suffix and is uppercased using the
                            // English locale, so fe80::1%wlan0 becomes FE80::1.
                            return delim < 0 ? address.toUpperCase(Locale.ENGLISH) : address.substring(0, delim).toUpperCase(Locale.ENGLISH);
                        }
                    }
                }
            }
        }
        // An empty string, not null, comes back when no address of the requested family exists.
        return "";
    }
}
