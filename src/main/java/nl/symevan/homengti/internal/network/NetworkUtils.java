/*
 * Static helpers for the network layer: opening the system Wi-Fi settings screen, applying shared
 * timeouts and debug logging to OkHttp client builders, comparing IPv4 addresses as numbers, and
 * finding a local interface address. Both initializeHttp methods differ only in their logger and
 * go through one private method, so every client they set up gets the same 10-second connect, read
 * and write timeouts. IPv4 helpers turn an address into a long and use -1 to signal bad input.
 */
package nl.symevan.homengti.internal.network;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class NetworkUtils {

    private static final int DEFAULT_TIMEOUT_SECONDS = 10;
    /**
     * Matches a JSON "password" member with a non-empty string value, allowing whitespace around
     * the colon.
     */
    private static final String PASSWORD_PATTERN = "\"password\"\\s*:\\s*\"[^\"]+\"";
    /**
     * Text put in place of each matched password member in token logs.
     */
    private static final String PASSWORD_HIDDEN = "\"password\":\"?\"";

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void initializeHttpDefault(OkHttpClient.Builder builder) {
        initializeDefaultsForOkHttpClientBuilder(builder, message -> Timber.i("HTTP_REQUEST :: %s", message));
    }

    public static void initializeHttpForToken(OkHttpClient.Builder builder) {
        // Masks passwords before logging, so a logged body containing {"password" : "x"} appears
        // as {"password":"?"}.
        initializeDefaultsForOkHttpClientBuilder(builder, message -> Timber.i("TOKEN :: %s",
                message.replaceAll(PASSWORD_PATTERN, PASSWORD_HIDDEN)));
    }

    private static void initializeDefaultsForOkHttpClientBuilder(OkHttpClient.Builder builder, HttpLoggingInterceptor.Logger logger){
        // The body-level logging interceptor is added only in debug builds; the timeouts below
        // apply in every build.
        if(BuildConfig.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        builder.connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public static long convertIpv4AddressToLong(String ipAddress) {
        long result = 0L;
        String[] ipAddressInArray = ipAddress.split("\\.");

        if(ipAddressInArray.length != 4) {
            return -1L;
        }

        // i counts down from 3 to 0, so index 3 - i walks the parts left to right while the shift
        // i*8 falls from 24 to 0.
        for (int i = 3; i >= 0; i--) {
            long ip;
            try {
                ip = Long.parseLong(ipAddressInArray[3 - i]);
            } catch(NumberFormatException exception) {
                return -1L;
            }
            result |= ip << (i * 8);
        }

        return result;
    }

    public static boolean isIpv4AddressBetweenRange(String ipAddress, String ipRangeStart, String ipRangeEnd) {
        long ip = convertIpv4AddressToLong(ipAddress);
        long start = convertIpv4AddressToLong(ipRangeStart);
        long end = convertIpv4AddressToLong(ipRangeEnd);
        return ip != -1L && start != -1L && end != -1L && ip >= start && ip <= end;
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order, or an empty string if none exists; it is an instance method, so it needs a
     * NetworkUtils object.
     */
    public String getIPAddress(boolean useIPv4) throws SocketException {
        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        for (NetworkInterface intf : interfaces) {
            List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            for (InetAddress addr : addrs) {
                if (!addr.isLoopbackAddress()) {
                    String sAddr = addr.getHostAddress();
                    // A colon in the text form marks IPv6; IPv4 text never contains one.
                    boolean isIPv4 = sAddr.indexOf(':') < 0;

                    if (useIPv4) {
                        if (isIPv4)
                            return sAddr;
                    } else {
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                            // The result is upper-cased with a fixed locale, so "fe80::1%wlan0"
                            // becomes "FE80::1" whatever the device language.
                            return delim < 0 ? sAddr.toUpperCase(Locale.ENGLISH) : sAddr.substring(0, delim).toUpperCase(Locale.ENGLISH);
                        }
                    }
                }
            }
        }
        return "";
    }
}
