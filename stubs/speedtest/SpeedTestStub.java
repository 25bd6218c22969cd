/*
 * Stand-in for the Internet-Box's speed-test service (http://internetbox-nas.home:57337/, the box's AP, or
 * internetbox.home) and for the small transfer server on port 7000 that the app's WLAN test
 * (InternetSpeedTester's local test) runs against. It is not the box's software: it is written from the
 * app's calls (InternetSpeedTester, HttpUtils, StatusCode) and measures real transfers over this
 * machine's loopback in place of the box's Internet line.
 *   GET  /test/start?origin=mobile&waitforlanresult=true|false
 *        starts a test: {"status":"SUCCESS","downloadDuration","uploadDuration"} (ms), or, while one runs,
 *        {"status":"ERROR","error_string":"ANOTHER_TEST_IN_PROGRESS"}
 *   GET  /test/status  answers within a period (200 ms): the next DONE or ERROR event not yet answered
 *        ({"event":"DOWNLOAD_DONE|UPLOAD_DONE","max","average"}, {"event":"ERROR","error_string"}), else
 *        the running phase's progress ({"event":"PROGRESS_PING|PROGRESS_DOWNLOAD|PROGRESS_UPLOAD",
 *        "progress" (%), "time_remaining" (ms), "current_value" (ms for the ping, Mbit/s)}), else
 *        {"event":"IDLE"}
 *   GET  /test/stop    ends the running test: {"status":"SUCCESS"}
 *   POST /test/result/lan {connectionType, downSpeed, upSpeed, protocol}: the WLAN result the app reports,
 *        kept with the last test and logged
 * ("service=wanspeed", which the NAS tunnel routes by, is ignored.) A test is a ping (5 round trips), a
 * download and an upload, each a timed TCP transfer with the transfer server below.
 * The transfer server (port 7000) reads one byte per connection: 'D' sends data until the peer closes,
 * 'U' reads and drops data until the end, 'E' echoes each byte back.
 *
 * Run: java stubs/speedtest/SpeedTestStub.java [httpPort] [transferPort]   (defaults 57337 and 7000;
 *      env SPEEDTEST_DURATION_MS, default 4000, the length of the download and of the upload). It
 *      listens on 127.0.0.1 only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;

public class SpeedTestStub {
    static final String HOST = "127.0.0.1";
    static final int PERIOD_MS = 200;
    static final int PINGS = 5;
    static final byte[] DATA = new byte[64 * 1024];
    static int transferPort;
    static int durationMs;

    // the test: one at a time, guarded by lock
    static final Object lock = new Object();
    static Thread test;
    static Socket socket;
    static String current;
    static final Deque<String> milestones = new ArrayDeque<>();
    static boolean waitForLanResult;
    static String lanResult;

    public static void main(String[] args) throws IOException {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : "57337");
        transferPort = Integer.parseInt(args.length > 1 ? args[1] : "7000");
        String duration = System.getenv("SPEEDTEST_DURATION_MS");
        durationMs = Integer.parseInt(duration == null || duration.isEmpty() ? "4000" : duration);
        new Random().nextBytes(DATA);
        ServerSocket transfers = new ServerSocket(transferPort, 50, InetAddress.getByName(HOST));
        daemon(() -> {
            while (true) {
                try {
                    Socket peer = transfers.accept();
                    daemon(() -> serveTransfer(peer));
                } catch (IOException e) {
                    System.out.println("transfer server: " + e);
                }
            }
        });
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
        server.createContext("/", SpeedTestStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("speed-test stand-in on http://" + HOST + ":" + httpPort + "/test/, transfer server on "
                + HOST + ":" + transferPort);
    }

    // ---------------------------------------------------------------- the HTTP service
    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String answer;
        try {
            switch (path) {
                case "/test/start": answer = start(query != null && query.contains("waitforlanresult=true")); break;
                case "/test/status": answer = status(); break;
                case "/test/stop": answer = stop(); break;
                case "/test/result/lan":
                    answer = lanResult(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    break;
                default: answer = null;
            }
        } catch (InterruptedException e) {
            answer = error("INTERRUPTED");
        }
        byte[] body = (answer != null ? answer : error("NOT_FOUND")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String start(boolean waitForLan) {
        synchronized (lock) {
            if (test != null) {
                System.out.println("start refused: a test is running");
                return error("ANOTHER_TEST_IN_PROGRESS");
            }
            milestones.clear();
            current = null;
            waitForLanResult = waitForLan;
            lanResult = null;
            test = daemon(SpeedTestStub::runTest);
        }
        System.out.println("test started (waitforlanresult=" + waitForLan + ")");
        return "{\"status\":\"SUCCESS\",\"downloadDuration\":" + durationMs + ",\"uploadDuration\":" + durationMs + "}";
    }

    static String status() throws InterruptedException {
        synchronized (lock) {
            long end = System.currentTimeMillis() + PERIOD_MS;
            for (long left = PERIOD_MS; milestones.isEmpty() && left > 0; left = end - System.currentTimeMillis())
                lock.wait(left);
            if (!milestones.isEmpty()) return milestones.poll();
            if (test != null && current != null) return current;
            return "{\"event\":\"IDLE\"}";
        }
    }

    static String stop() {
        synchronized (lock) {
            System.out.println(test != null ? "test stopped" : "stop: no test running");
            test = null;
            current = null;
            milestones.clear();
            close(socket);
            lock.notifyAll();
        }
        return "{\"status\":\"SUCCESS\"}";
    }

    static String lanResult(String result) {
        synchronized (lock) {
            lanResult = result;
        }
        System.out.println("WLAN result" + (waitForLanResult ? "" : " (not awaited)") + ": " + result);
        return "{\"status\":\"SUCCESS\"}";
    }

    static String error(String text) {
        return "{\"status\":\"ERROR\",\"event\":\"ERROR\",\"error_string\":\"" + text + "\"}";
    }

    // ---------------------------------------------------------------- the test (its own thread)
    static void runTest() {
        try {
            ping();
            double[] download = transfer('D', "PROGRESS_DOWNLOAD");
            milestone(done("DOWNLOAD_DONE", download));
            double[] upload = transfer('U', "PROGRESS_UPLOAD");
            milestone(done("UPLOAD_DONE", upload));
            if (running()) System.out.println(String.format(Locale.ROOT, "test done: download %.1f, upload %.1f Mbit/s", download[1], upload[1]));
        } catch (IOException e) {
            if (running()) milestone(error("TEST_FAILED " + e.getMessage()));
        } finally {
            synchronized (lock) {
                if (running()) test = null;
                current = null;
            }
        }
    }

    static void ping() throws IOException {
        try (Socket s = open('E')) {
            s.setTcpNoDelay(true);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            for (int i = 1; i <= PINGS && running(); i++) {
                long t0 = System.nanoTime();
                out.write(i);
                out.flush();
                if (in.read() < 0) throw new IOException("echo closed");
                double ms = (System.nanoTime() - t0) / 1e6;
                progress("PROGRESS_PING", i * 100 / PINGS, (PINGS - i) * PERIOD_MS + 2 * durationMs, ms);
                sleep(PERIOD_MS);
            }
        }
    }

    /** A timed transfer: 'D' reads from the transfer server, 'U' writes to it. Answers {max, average} in Mbit/s. */
    static double[] transfer(char kind, String event) throws IOException {
        try (Socket s = open(kind)) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            long start = System.currentTimeMillis(), sampleStart = start, now = start;
            long total = 0, sample = 0;
            double max = 0;
            while (running() && (now = System.currentTimeMillis()) - start < durationMs) {
                int n = DATA.length;
                if (kind == 'D') {
                    n = in.read(DATA);
                    if (n < 0) throw new IOException("transfer server closed");
                } else {
                    out.write(DATA);
                }
                total += n;
                sample += n;
                if (now - sampleStart >= PERIOD_MS) {
                    double mbps = mbps(sample, now - sampleStart);
                    max = Math.max(max, mbps);
                    long remaining = durationMs - (now - start) + (kind == 'D' ? durationMs : 0);
                    progress(event, (int) ((now - start) * 100 / durationMs), (int) remaining, mbps);
                    sampleStart = now;
                    sample = 0;
                }
            }
            double average = mbps(total, Math.max(1, now - start));
            return new double[]{Math.max(max, average), average};
        }
    }

    static Socket open(char kind) throws IOException {
        Socket s = new Socket(HOST, transferPort);
        synchronized (lock) {
            socket = s;
        }
        s.getOutputStream().write(kind);
        return s;
    }

    static boolean running() {
        synchronized (lock) {
            return test == Thread.currentThread();
        }
    }

    static void progress(String event, int progress, int timeRemaining, double value) {
        synchronized (lock) {
            if (running()) current = String.format(Locale.ROOT,
                    "{\"event\":\"%s\",\"progress\":%d,\"time_remaining\":%d,\"current_value\":%.3f}",
                    event, Math.min(progress, 100), Math.max(timeRemaining, 0), value);
        }
    }

    static String done(String event, double[] speeds) {
        return String.format(Locale.ROOT, "{\"event\":\"%s\",\"max\":%.3f,\"average\":%.3f}", event, speeds[0], speeds[1]);
    }

    static void milestone(String event) {
        synchronized (lock) {
            if (!running()) return;
            milestones.add(event);
            lock.notifyAll();
        }
    }

    static double mbps(long bytes, long ms) {
        return bytes * 8 / (ms / 1000.0) / 1e6;
    }

    // ---------------------------------------------------------------- the transfer server
    static void serveTransfer(Socket peer) {
        try (Socket s = peer) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            int kind = in.read();
            byte[] buffer = new byte[DATA.length];
            if (kind == 'D') {
                while (true) out.write(DATA);
            } else if (kind == 'U') {
                while (in.read(buffer) >= 0) { }
            } else if (kind == 'E') {
                s.setTcpNoDelay(true);
                for (int b; (b = in.read()) >= 0; out.flush()) out.write(b);
            }
        } catch (IOException e) {
            // the peer ended the transfer
        }
    }

    // ---------------------------------------------------------------- small helpers
    static Thread daemon(Runnable body) {
        Thread thread = new Thread(body);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
