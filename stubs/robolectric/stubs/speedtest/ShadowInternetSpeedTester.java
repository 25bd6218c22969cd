/*
 * Stand-in for the native speed-test library behind com.dorvovex.speedtestlibrary.InternetSpeedTester (its
 * WLAN test), which cannot load on the JVM. It is not that library: it is a Robolectric shadow of the
 * natives that the app's SpeedTester reaches, written from those callers and from JNIInterface, which the
 * library calls back. Like the library it runs the test on a thread of its own and reports through
 * JNIInterface.handleEvent(JNIMessage):
 *   startLocalTest("host:port")  a timed TCP download, then upload, with the transfer server there (the
 *                  speed-test stand-in, stubs/speedtest: 'D' sends, 'U' drops), as the events PRETEST_DONE,
 *                  PROGRESS_DOWNLOAD every download period, DOWNLOAD_DONE, PROGRESS_UPLOAD, UPLOAD_DONE
 *                  (speeds in Mbit/s, times in ms), or ERROR when the server cannot be reached
 *   stopLocalTest, deInitTest    end a running test; it reports nothing more
 *   setDownloadDuration, setUploadDuration, setDownloadPeriod, setUploadPeriod, setMaxSpeedKbps
 *                  the test's lengths, progress periods (ms) and the speed it is held under
 * The other natives (the end-to-end and Broadcom tests, the test type, the logging callback) keep
 * Robolectric's defaults (nothing done, 0). Used through robolectric.properties' "shadows" by the tests and
 * tools/start.
 */
package stubs.speedtest;

import com.dorvovex.speedtestlibrary.InternetSpeedTester;
import com.dorvovex.speedtestlibrary.interfaces.JNIInterface;
import com.dorvovex.speedtestlibrary.message.JNIMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

@Implements(value = InternetSpeedTester.class, isInAndroidSdk = false)
public class ShadowInternetSpeedTester {
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static int downloadDuration = 5000;
    private static int uploadDuration = 5000;
    private static int downloadPeriod = 100;
    private static int uploadPeriod = 100;
    private static int maxSpeedKbps;
    private static Thread test;
    private static Socket socket;

    @Implementation
    protected static synchronized int startLocalTest(String interfaceIP) {
        stopLocalTest();
        int colon = interfaceIP.lastIndexOf(':');
        String host = interfaceIP.substring(0, colon);
        int port = Integer.parseInt(interfaceIP.substring(colon + 1));
        test = new Thread(() -> runTest(host, port), "speed-test library stand-in");
        test.setDaemon(true);
        test.start();
        return 0;
    }

    @Implementation
    protected static synchronized void stopLocalTest() {
        test = null;
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    @Implementation
    protected static void deInitTest() {
        stopLocalTest();
    }

    @Implementation
    protected static void setDownloadDuration(int duration) {
        downloadDuration = duration;
    }

    @Implementation
    protected static void setUploadDuration(int duration) {
        uploadDuration = duration;
    }

    @Implementation
    protected static void setDownloadPeriod(int period) {
        downloadPeriod = period;
    }

    @Implementation
    protected static void setUploadPeriod(int period) {
        uploadPeriod = period;
    }

    @Implementation
    protected static void setMaxSpeedKbps(int maxSpeed) {
        maxSpeedKbps = maxSpeed;
    }

    @Resetter
    public static void reset() {
        stopLocalTest();
        downloadDuration = uploadDuration = 5000;
        downloadPeriod = uploadPeriod = 100;
        maxSpeedKbps = 0;
    }

    private static void runTest(String host, int port) {
        try {
            open(host, port, 'D');
            event("PRETEST_DONE", null, 0, downloadDuration + uploadDuration, null, null, null);
            double[] download = transfer('D', "PROGRESS_DOWNLOAD", downloadDuration, downloadPeriod, uploadDuration);
            event("DOWNLOAD_DONE", null, 100, uploadDuration, null, download[0], download[1]);
            open(host, port, 'U');
            double[] upload = transfer('U', "PROGRESS_UPLOAD", uploadDuration, uploadPeriod, 0);
            event("UPLOAD_DONE", null, 100, 0, null, upload[0], upload[1]);
        } catch (IOException e) {
            event("ERROR", "CONNECTION_FAILED " + e.getMessage(), null, null, null, null, null);
        } finally {
            synchronized (ShadowInternetSpeedTester.class) {
                if (running()) stopLocalTest();
            }
        }
    }

    private static synchronized void open(String host, int port, char kind) throws IOException {
        if (socket != null) socket.close();
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        socket.getOutputStream().write(kind);
    }

    /** Reads ('D') or writes ('U') for duration ms, held under maxSpeedKbps; answers {max, average} in Mbit/s. */
    private static double[] transfer(char kind, String progressEvent, int duration, int period, int after) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        byte[] buffer = new byte[16 * 1024];
        long start = System.currentTimeMillis(), sampleStart = start, now = start;
        long total = 0, sample = 0;
        double max = 0;
        while ((now = System.currentTimeMillis()) - start < duration) {
            if (!running()) throw new IOException("stopped");
            int n = buffer.length;
            if (kind == 'D') {
                n = in.read(buffer);
                if (n < 0) throw new IOException("transfer server closed");
            } else {
                out.write(buffer);
            }
            total += n;
            sample += n;
            if (now - sampleStart >= period) {
                double mbps = mbps(sample, now - sampleStart);
                max = Math.max(max, mbps);
                event(progressEvent, null, (int) ((now - start) * 100 / duration),
                        (int) (duration - (now - start)) + after, mbps, null, null);
                sampleStart = now;
                sample = 0;
            }
            long due = maxSpeedKbps > 0 ? start + total * 8 / maxSpeedKbps - now : 0;
            if (due > 0) {
                try {
                    Thread.sleep(due);
                } catch (InterruptedException e) {
                    throw new IOException("stopped");
                }
            }
        }
        double average = mbps(total, Math.max(1, now - start));
        return new double[]{Math.max(max, average), average};
    }

    private static double mbps(long bytes, long ms) {
        return bytes * 8 / (ms / 1000.0) / 1e6;
    }

    private static synchronized boolean running() {
        return test == Thread.currentThread();
    }

    /** Hands the app one event, as the library does: a JNIMessage (private fields, no setters) to JNIInterface. */
    private static void event(String type, String error, Integer progress, Integer timeRemaining,
                              Double currentValue, Double maxSpeed, Double avgSpeed) {
        if (!running()) return;
        JNIMessage message = new JNIMessage();
        ReflectionHelpers.setField(message, "type", type);
        ReflectionHelpers.setField(message, "error", error);
        ReflectionHelpers.setField(message, "progress", progress);
        ReflectionHelpers.setField(message, "timeRemaining", timeRemaining);
        ReflectionHelpers.setField(message, "currentValue", currentValue);
        ReflectionHelpers.setField(message, "maxSpeed", maxSpeed);
        ReflectionHelpers.setField(message, "avgSpeed", avgSpeed);
        JNIInterface.handleEvent(message);
    }
}
