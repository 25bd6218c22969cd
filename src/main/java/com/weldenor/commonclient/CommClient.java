/*
 * Entry point to a native client library. Loading this class loads the native code, creates the
 * RemoteNAS and HomeMonitor singletons, and exposes static native calls for setup, logging,
 * properties and the CA certificate path. Both singletons' getInstance methods read fields of this
 * class, so using either one first triggers the library load.
 */
package com.weldenor.commonclient;

import android.content.Context;

import com.weldenor.commonutilityandroid.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommClient {

    public static class Constant {
        public static final String INTERNET_CONNECTION = "inet-connection";

        public static final String CA_CERTIFICATE = "cacertificate";

        public static final String DLNA_PATH = "dlna.path";

        public static final String USER_AGENT = "user-agent";

        public static final String SKIP_CERTIFICATE_CHECK = "skipsslcertcheck";
    }

    // Implement this in the client to receive the log messages.
    public interface LogAppenderInterface {
        void append(int level, String tag, String message);
    }

    /**
     * Each constant carries a display label that toString returns instead of the enum name; for
     * example, GSM_3G prints as "GSM 3G".
     */
    public enum InternetConnectionType {
        WIFI("WIFI"), //local WIFI connection
        GSM("GSM"), //mobile connection
        GSM_3G("GSM 3G"),
        GSM_4G("GSM 4G"),
        VPN("VPN"),
        VPN_GSM("VPN GSM"),
        VPN_WIFI("VPN WIFI"),
        DISCONNECTED("NONE"),
        UNKNOWN("");

        private String name;

        InternetConnectionType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static {
        // Runs once when the class is initialized, before any native method here can be called; a
        // missing library makes System.loadLibrary throw UnsatisfiedLinkError.
        System.loadLibrary("ffmpeg-hm");
        System.loadLibrary("tinyxml2");
        System.loadLibrary("CommonClient");
    }
    static final RemoteNAS remotenas = new RemoteNAS();
    static final HomeMonitor homemonitor = new HomeMonitor();
    public static native void start();
    private static native void stop();
    public static native void setUserAgent(String userAgent);

    public static native void setLoggingConfig(String path);
    public static native void setLoggingCallback(LogAppenderInterface callback);
    public static native void setDLNAControlPath(String path);
    public static native String getVersion();

    public static native void setProperty(String key, String value);

    // Copies the bundled CA certificates to a file and passes its path to the native library.
    public static void initCACertificatePath(Context context) throws IOException {
        // Each call overwrites files/cacert.pem, copying in 4096-byte chunks until read returns
        // -1.
        InputStream ins = context.getResources().openRawResource(R.raw.cacerts);
        try {
        String jniCertPath = context.getFilesDir().getAbsolutePath();
        jniCertPath += "/cacert.pem";
        FileOutputStream outs = new FileOutputStream(jniCertPath);
        try {

        byte[] buffer = new byte[4096];
        int length = 0;
        while( (length = ins.read(buffer)) != -1) {
            outs.write(buffer, 0, length);
        }
        } finally {
            // The output file is closed before its path is passed on, so the native side sees the
            // complete file. If reading or writing throws, setCACertificatePath is not called and
            // the exception reaches the caller.
            outs.close();
        }
        setCACertificatePath(jniCertPath);
        } finally {
            // The resource stream is closed in the outer finally whether or not the copy
            // succeeded.
            ins.close();
        }
    }
    private static native void setCACertificatePath(String certPath);
}
