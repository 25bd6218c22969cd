/*
 * Stand-in for the QBee camera server, the camera cloud the app reaches at its qbee_server_values setting
 * (http://localhost:8620/). It is not that server: it is written from the app's own calls
 * (QBeeServerRetrofitInterface, QBeeRetrofitAPIHelper, their request and response classes).
 * The cameras are the home's: the engine stand-in keeps each device's state in Redis (device:<id>:*), and a
 * camera of domain QBEE belongs to the account whose user name the gateway holds (gateway:qbee:username), as
 * the gateway registers the home's cameras with the cloud. So a camera's number (lanDeviceId, from its device
 * id: 205-1 is 205), name, online and recording state are read there, and the recording switch writes the
 * camera's state:recording there (SET and PUBLISH, as the camera reports it). A camera records while its
 * recording is on: when it goes off (by this server or by the engine), the recording becomes an event with
 * its video. Kept in memory: accounts and sessions, events, push registrations.
 *   POST /app/hm/user/authenticate {username,password,rememberMe}  {status,loggedIn,sessionId}; a wrong
 *        password is refused: loggedIn false, no session
 *   POST /app/hm/user/register {username,password,email,language}, GET /app/hm/user/forgotPassword?email&username
 * With the session (Cookie JSESSIONID=<id>, or ?JSESSIONID= on event media), else 401:
 *   GET  /app/hm/ld?class=camera            {status,devices:[{lanDeviceId,mac,name,isOnline,gatewayClient,lanDeviceParams}]}
 *   GET  /app/hm/ld/recordingStatus         {"<lanDeviceId>":recording,...}
 *   GET  /app/snapshot/last?lanDeviceId=    the camera's last picture (PNG)
 *   GET  /app/hm/ld/<id>/snapshot           takes a picture: a MANUAL event
 *   GET  /app/hm/ld/<id>/recording?isRecording=   the recording switch
 *   GET  /app/hm/ld/<id>/settings?appleDeviceId=  {status,settings:{name,lanDeviceParams}}, iphone_notification
 *        ON when that push token is registered for the camera
 *   POST|DELETE /app/hm/ld/<id>/notification {token}   push registration (DELETE of one not there:
 *        FAILURE, NOTIFICATION_NOT_FOUND)
 *   GET  /app/hm/eventPage?page&size&eventTrigger&dateFrom&dateTo&lanDeviceId=...  {content,last,totalElements},
 *        newest first; GET /app/hm/event (all, a bare list); DELETE /app/hm/event {eventIds}
 *   GET  /app/event/image?eventId=, /app/event/video?eventId=   an event's picture (PNG) and video (MP4)
 * Pictures are placeholders: one solid shape, its colour telling the cameras and the events' triggers apart.
 * A camera's lens has no API: POST /stub/motion?mac=<address> stands for the camera seeing motion (a MOTION
 * event with its picture).
 *
 * Run: java stubs/qbee/QBeeStub.java [port]   (or env QBEE_PORT; port defaults to 8620; QBEE_USERNAME,
 *      QBEE_PASSWORD, QBEE_EMAIL give the account the user holds; QBEE_MOTION_SEEN, cameras' addresses, the
 *      motion they saw before; REDIS_PORT; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;

public class QBeeStub {

    static final String HOST = "127.0.0.1";
    static final int REDIS_PORT = Integer.parseInt(env("REDIS_PORT", "6379"));
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    record Account(String username, String password, String email) {}

    record Event(int eventId, int camera, String cameraName, String trigger, Instant date, long videoSeconds) {}

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, Account> sessions = new HashMap<>();
    static final List<Event> events = new ArrayList<>();
    /** Push tokens registered per camera. */
    static final Map<Integer, Set<String>> pushTokens = new HashMap<>();
    /** When each camera's recording started, while it records. */
    static final Map<Integer, Instant> recordingSince = new HashMap<>();
    static int nextEventId = 1;

    // ---------------------------------------------------------------- the home's cameras (Redis)
    /** A QBee camera of the home: its device id, number, address, name and states. */
    record Camera(String id, int lanDeviceId, String mac, String name, boolean online, boolean recording) {}

    static List<Camera> homeCameras() {
        List<Camera> cameras = new ArrayList<>();
        for (Object key : (List<?>) Redis.call("KEYS", "device:*:domain")) {
            String id = ((String) key).split(":")[1];
            if (!"QBEE".equals(Redis.call("GET", key.toString()))) continue;
            List<?> values = (List<?>) Redis.call("MGET", "device:" + id + ":meta:address", "device:" + id + ":meta:name",
                    "device:" + id + ":state:online", "device:" + id + ":state:recording");
            cameras.add(new Camera(id, Integer.parseInt(id.split("-")[0]), (String) values.get(0), (String) values.get(1),
                    on(values.get(2)), on(values.get(3))));
        }
        cameras.sort(Comparator.comparingInt(Camera::lanDeviceId));
        return cameras;
    }

    /** The cameras of the account: the home's, when the gateway holds the account. */
    static List<Camera> cameras(Account account) {
        return account.username.equals(Redis.call("GET", "gateway:qbee:username")) ? homeCameras() : List.of();
    }

    static Camera camera(Account account, int lanDeviceId) throws Refusal {
        for (Camera camera : cameras(account)) {
            if (camera.lanDeviceId == lanDeviceId) return camera;
        }
        throw new Refusal(404, "FAILURE", "DEVICE_NOT_FOUND");
    }

    static boolean on(Object value) {
        return value != null && List.of("on", "true", "1", "start").contains(value.toString().toLowerCase());
    }

    /** The camera reports its recording state; the engine's subscribers and this server's hear it. */
    static void setRecording(Camera camera, boolean recording) {
        String key = "device:" + camera.id + ":state:recording";
        Redis.call("SET", key, recording ? "on" : "off");
        Redis.call("PUBLISH", key, recording ? "on" : "off");
    }

    /** A camera records while its recording state is on; its recording, once off, is a MANUAL event with video. */
    static void watchRecordings() throws IOException {
        Redis subscriber = new Redis();
        subscriber.send("PSUBSCRIBE", "device:*:state:recording");
        while (true) {
            if (!(subscriber.read() instanceof List<?> message) || message.size() != 4) continue;
            String id = message.get(2).toString().split(":")[1];
            boolean recording = on(message.get(3));
            synchronized (QBeeStub.class) {
                for (Camera camera : homeCameras()) {
                    if (!camera.id.equals(id)) continue;
                    Instant since = recordingSince.remove(camera.lanDeviceId);
                    if (recording) {
                        recordingSince.put(camera.lanDeviceId, since != null ? since : Instant.now());
                    } else if (since != null) {
                        long seconds = Math.max(1, Duration.between(since, Instant.now()).getSeconds());
                        events.add(new Event(nextEventId++, camera.lanDeviceId, camera.name, "MANUAL", since, seconds));
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- the calls
    static class Refusal extends Exception {
        final int code;
        final String status;
        final String errorCode;

        Refusal(int code, String status, String errorCode) {
            super(errorCode);
            this.code = code;
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    /** The reply: a JSON value, or bytes with their type. */
    record Reply(int code, String type, byte[] body) {}

    static Reply json(Object value) {
        return new Reply(200, "application/json;charset=UTF-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> ok(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", "OK");
        for (int i = 0; i < namesAndValues.length; i += 2) map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return map;
    }

    static synchronized Reply handle(String method, String path, Map<String, List<String>> query, String cookie, String body) throws Refusal {
        switch (method + " " + path) {
            case "POST /app/hm/user/authenticate": {
                Map<?, ?> request = (Map<?, ?>) Json.parse(body);
                Account account = accounts.get(String.valueOf(request.get("username")));
                if (account == null || !account.password.equals(request.get("password"))) {
                    return json(ok("loggedIn", false));
                }
                String session = new java.math.BigInteger(128, RANDOM).toString(16);
                sessions.put(session, account);
                return json(ok("loggedIn", true, "sessionId", session));
            }
            case "POST /app/hm/user/register": {
                Map<?, ?> request = (Map<?, ?>) Json.parse(body);
                String username = String.valueOf(request.get("username"));
                if (accounts.containsKey(username)) throw new Refusal(200, "FAILURE", "USERNAME_TAKEN");
                accounts.put(username, new Account(username, String.valueOf(request.get("password")), String.valueOf(request.get("email"))));
                return json(ok());
            }
            case "GET /app/hm/user/forgotPassword": {
                Account account = accounts.get(first(query, "username"));
                if (account == null || !account.email.equalsIgnoreCase(first(query, "email"))) throw new Refusal(200, "FAILURE", "USER_NOT_FOUND");
                return json(ok());
            }
            case "POST /stub/motion": {
                for (Camera camera : homeCameras()) {
                    if (camera.mac.equalsIgnoreCase(first(query, "mac"))) {
                        events.add(new Event(nextEventId++, camera.lanDeviceId, camera.name, "MOTION", Instant.now(), 0));
                        return json(ok());
                    }
                }
                throw new Refusal(404, "FAILURE", "DEVICE_NOT_FOUND");
            }
            default:
        }
        Account account = sessions.get(cookie != null ? cookie : first(query, "JSESSIONID"));
        if (account == null) throw new Refusal(401, "FAILURE", "NOT_LOGGED_IN");
        List<Camera> cameras = cameras(account);
        String[] parts = path.split("/");
        if (path.matches("/app/hm/ld/\\d+/.*")) {
            Camera camera = camera(account, Integer.parseInt(parts[4]));
            Set<String> tokens = pushTokens.computeIfAbsent(camera.lanDeviceId, id -> new HashSet<>());
            switch (method + " " + parts[5]) {
                case "GET snapshot":
                    events.add(new Event(nextEventId++, camera.lanDeviceId, camera.name, "MANUAL", Instant.now(), 0));
                    return json(ok());
                case "GET recording":
                    setRecording(camera, Boolean.parseBoolean(first(query, "isRecording")));
                    return json(ok());
                case "GET settings":
                    String notification = tokens.contains(first(query, "appleDeviceId")) || tokens.contains("@" + first(query, "appleDeviceId")) ? "ON" : "OFF";
                    return json(ok("settings", Map.of("name", camera.name, "lanDeviceParams", params(camera, notification))));
                case "POST notification":
                    tokens.add(String.valueOf(((Map<?, ?>) Json.parse(body)).get("token")));
                    return json(ok());
                case "DELETE notification":
                    if (!tokens.remove(String.valueOf(((Map<?, ?>) Json.parse(body)).get("token")))) {
                        throw new Refusal(200, "FAILURE", "NOTIFICATION_NOT_FOUND");
                    }
                    return json(ok());
                default:
                    throw new Refusal(404, "FAILURE", "NOT_FOUND");
            }
        }
        switch (method + " " + path) {
            case "GET /app/hm/ld": {
                List<Object> devices = new ArrayList<>();
                for (Camera camera : cameras) {
                    devices.add(Map.of("lanDeviceId", camera.lanDeviceId, "mac", camera.mac, "name", camera.name,
                            "isOnline", camera.online, "lanDeviceParams", params(camera, "OFF"),
                            "gatewayClient", Map.of("gatewayClientId", camera.lanDeviceId, "status", camera.online ? "CONNECTED" : "DISCONNECTED")));
                }
                return json(ok("devices", devices));
            }
            case "GET /app/hm/ld/recordingStatus": {
                Map<String, Object> status = new LinkedHashMap<>();
                cameras.forEach(camera -> status.put(String.valueOf(camera.lanDeviceId), camera.recording));
                return json(status);
            }
            case "GET /app/snapshot/last":
                return picture(camera(account, Integer.parseInt(first(query, "lanDeviceId"))).lanDeviceId, "LIVE");
            case "GET /app/hm/event":
                return json(eventList(account, cameras, query, false));
            case "DELETE /app/hm/event": {
                Set<Integer> ids = new HashSet<>();
                for (Object id : (List<?>) ((Map<?, ?>) Json.parse(body)).get("eventIds")) ids.add(((Number) id).intValue());
                List<Event> own = own(cameras);
                events.removeIf(event -> own.contains(event) && ids.contains(event.eventId));
                return json(ok());
            }
            case "GET /app/hm/eventPage": {
                List<Object> all = eventList(account, cameras, query, true);
                int page = Integer.parseInt(first(query, "page")), size = Integer.parseInt(first(query, "size"));
                List<Object> content = all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size));
                return json(Map.of("content", content, "last", (page + 1) * size >= all.size(), "totalElements", all.size()));
            }
            case "GET /app/event/image":
            case "GET /app/event/video": {
                int id = Integer.parseInt(first(query, "eventId"));
                for (Event event : own(cameras)) {
                    if (event.eventId != id) continue;
                    if (path.endsWith("image")) return picture(event.camera, event.trigger);
                    if (event.videoSeconds > 0) return new Reply(200, "video/mp4", Mp4.write(event.camera, event.videoSeconds));
                }
                throw new Refusal(404, "FAILURE", "EVENT_NOT_FOUND");
            }
            default:
                throw new Refusal(404, "FAILURE", "NOT_FOUND");
        }
    }

    static List<Object> params(Camera camera, String notification) {
        return List.of(Map.of("name", "resolution", "value", "1280x720"), Map.of("name", "resolution_low", "value", "640x480"),
                Map.of("name", "iphone_notification", "value", notification));
    }

    static List<Event> own(List<Camera> cameras) {
        Set<Integer> ids = new HashSet<>();
        cameras.forEach(camera -> ids.add(camera.lanDeviceId));
        List<Event> own = new ArrayList<>();
        for (Event event : events) if (ids.contains(event.camera)) own.add(event);
        return own;
    }

    /** The account's events, newest first; filtered as the event page asks when filter is set. */
    static List<Object> eventList(Account account, List<Camera> cameras, Map<String, List<String>> query, boolean filter) {
        List<String> wanted = query.getOrDefault("lanDeviceId", List.of());
        String trigger = first(query, "eventTrigger"), from = first(query, "dateFrom"), to = first(query, "dateTo");
        List<Object> list = new ArrayList<>();
        List<Event> own = own(cameras);
        own.sort(Comparator.comparing(Event::date).reversed());
        for (Event event : own) {
            String day = DATE.format(event.date).substring(0, 10);
            if (filter && (!wanted.isEmpty() && !wanted.contains(String.valueOf(event.camera))
                    || trigger != null && !trigger.equals(event.trigger)
                    || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0)) {
                continue;
            }
            long image = picture(event.camera, event.trigger).body.length;
            list.add(Map.of("eventId", event.eventId, "cameraName", event.cameraName, "eventTrigger", event.trigger,
                    "dateEvent", DATE.format(event.date), "imageFileSize", image,
                    "videoFileSize", event.videoSeconds > 0 ? Mp4.write(event.camera, event.videoSeconds).length : 0, "deletedVideo", false));
        }
        return list;
    }

    /** A placeholder picture: a disc on a dark ground, its hue from the camera, its shade from the trigger. */
    static Reply picture(int camera, String trigger) {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x30, 0x30, 0x30));
        g.fillRect(0, 0, 320, 180);
        float brightness = switch (trigger) { case "MOTION" -> 1f; case "MANUAL" -> 0.75f; default -> 0.5f; };
        g.setColor(Color.getHSBColor((camera * 0.37f) % 1f, 0.8f, brightness));
        g.fillOval(110, 40, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    // ---------------------------------------------------------------- HTTP
    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        String cookie = null;
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                if (part.trim().startsWith("JSESSIONID=")) cookie = part.trim().substring("JSESSIONID=".length());
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            reply = handle(exchange.getRequestMethod(), path, query, cookie, body);
        } catch (Refusal refusal) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", refusal.status);
            error.put("errorCode", refusal.errorCode);
            reply = new Reply(refusal.code, "application/json;charset=UTF-8", Json.write(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply = new Reply(400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("QBEE_PORT", "8620"));
        Account account = new Account(env("QBEE_USERNAME", "qbee"), env("QBEE_PASSWORD", "qbee"), env("QBEE_EMAIL", "user@example.com"));
        accounts.put(account.username, account);
        Thread watch = new Thread(() -> {
            try {
                watchRecordings();
            } catch (IOException e) {
                System.out.println("recordings not watched: " + e);
            }
        }, "recordings");
        watch.setDaemon(true);
        watch.start();
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 50);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // the cameras that have seen motion before: QBEE_MOTION_SEEN, their addresses, once each time
        for (String mac : env("QBEE_MOTION_SEEN", "").split("\\s+")) {
            try {
                if (!mac.isEmpty()) handle("POST", "/stub/motion", Map.of("mac", List.of(mac)), null, "");
            } catch (Refusal | RuntimeException e) {
                System.out.println("no motion seen by " + mac + ": " + e);
            }
        }
        System.out.println("QBee camera server stand-in on " + HOST + ":" + port);
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    // ---------------------------------------------------------------- a recording's video
    /**
     * A recording as an MP4 file (3GPP's H.263 in ISO media): one video track of the given length, one
     * frame a second, each the camera's colour over the whole picture (H263.frame).
     */
    static class Mp4 {
        static byte[] write(int camera, long seconds) {
            byte[] frame = H263.frame(Color.getHSBColor((camera * 0.37f) % 1f, 0.8f, 0.75f));
            int frames = (int) Math.min(seconds, 60);
            byte[] ftyp = box("ftyp", "isom".getBytes(), ints(512), "isomiso2mp41".getBytes());
            // the moov's size does not hang on the chunk offset it holds: made once to learn it
            byte[] moov = moov(frames, frame.length, 0);
            moov = moov(frames, frame.length, ftyp.length + moov.length + 8);
            byte[] data = new byte[frame.length * frames];
            for (int i = 0; i < frames; i++) System.arraycopy(frame, 0, data, i * frame.length, frame.length);
            return concat(ftyp, moov, box("mdat", data));
        }

        static byte[] moov(int frames, int frameSize, int offset) {
            int ms = frames * 1000;
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            byte[] entry = box("s263", new byte[6], shorts(1, 0, 0), new byte[12], shorts(H263.WIDTH, H263.HEIGHT), ints(0x480000, 0x480000, 0),
                    shorts(1), new byte[32], shorts(0x18, -1), box("d263", "none".getBytes(), new byte[]{0, 10, 0}));
            byte[] stbl = box("stbl", full("stsd", 0, ints(1), entry), full("stts", 0, ints(1, frames, 1000)),
                    full("stsc", 0, ints(1, 1, frames, 1)), full("stsz", 0, ints(frameSize, frames)), full("stco", 0, ints(1, offset)));
            return box("moov",
                    full("mvhd", 0, ints(0, 0, 1000, ms, 0x10000), shorts(0x100), new byte[10], matrix, new byte[24], ints(2)),
                    box("trak", full("tkhd", 3, ints(0, 0, 1, 0, ms, 0, 0), shorts(0, 0, 0, 0), matrix, ints(H263.WIDTH << 16, H263.HEIGHT << 16)),
                            box("mdia", full("mdhd", 0, ints(0, 0, 1000, ms), shorts(0x55c4, 0)),
                                    full("hdlr", 0, ints(0), "vide".getBytes(), new byte[12], "Video\0".getBytes()),
                                    box("minf", full("vmhd", 1, new byte[8]), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl))));
        }

        static byte[] box(String type, byte[]... parts) {
            byte[] body = concat(parts);
            return concat(ints(8 + body.length), type.getBytes(StandardCharsets.ISO_8859_1), body);
        }

        static byte[] full(String type, int flags, byte[]... parts) {
            return box(type, ints(flags), concat(parts));
        }

        static byte[] ints(int... values) {
            java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(4 * values.length);
            for (int value : values) out.putInt(value);
            return out.array();
        }

        static byte[] shorts(int... values) {
            java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(2 * values.length);
            for (int value : values) out.putShort((short) value);
            return out.array();
        }

        static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] part : parts) out.writeBytes(part);
            return out.toByteArray();
        }
    }

    /**
     * One H.263 picture (baseline, QCIF, intra-coded) of a single colour: each macroblock coded INTRA with
     * no coefficients but the DC of its four luminance and two chrominance blocks, the colour's Y, Cb, Cr.
     */
    static class H263 {
        static final int WIDTH = 176, HEIGHT = 144;
        long bits;
        int count;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        void put(int value, int length) {
            for (int i = length - 1; i >= 0; i--) {
                bits = bits << 1 | (value >> i & 1);
                if (++count % 8 == 0) out.write((int) bits);
            }
        }

        static byte[] frame(Color colour) {
            int r = colour.getRed(), g = colour.getGreen(), b = colour.getBlue();
            int[] dc = {16 + (66 * r + 129 * g + 25 * b) / 256, 128 + (-38 * r - 74 * g + 112 * b) / 256, 128 + (112 * r - 94 * g - 18 * b) / 256};
            for (int i = 0; i < 3; i++) dc[i] = dc[i] == 128 ? 255 : Math.max(1, Math.min(254, dc[i])); // 128 is coded 255
            H263 picture = new H263();
            picture.put(0b100000, 22);    // picture start code
            picture.put(0, 8);            // temporal reference
            picture.put(0b1000001000000, 13); // type: QCIF, intra, no options
            picture.put(8, 5);            // quantizer
            picture.put(0, 2);            // no continuous presence, no extra information
            for (int mb = 0; mb < (WIDTH / 16) * (HEIGHT / 16); mb++) {
                picture.put(1, 1);        // MCBPC: intra, no chrominance coefficients
                picture.put(0b0011, 4);   // CBPY: no luminance coefficients
                for (int block = 0; block < 6; block++) picture.put(dc[block < 4 ? 0 : block - 3], 8);
            }
            picture.put(0, (8 - picture.count % 8) % 8);
            return picture.out.toByteArray();
        }
    }

    // ---------------------------------------------------------------- Redis's protocol (RESP)
    static class Redis {
        static Redis shared;
        final Socket socket;
        final OutputStream out;
        final InputStream in;

        Redis() throws IOException {
            socket = new Socket(HOST, REDIS_PORT);
            out = new BufferedOutputStream(socket.getOutputStream());
            in = new BufferedInputStream(socket.getInputStream());
        }

        /** One command on the shared connection (made again after a failure). */
        static synchronized Object call(String... args) {
            try {
                if (shared == null) shared = new Redis();
                shared.send(args);
                return shared.read();
            } catch (IOException e) {
                shared = null;
                throw new UncheckedIOException(e);
            }
        }

        void send(String... args) throws IOException {
            out.write(("*" + args.length + "\r\n").getBytes(StandardCharsets.UTF_8));
            for (String arg : args) {
                byte[] bytes = arg.getBytes(StandardCharsets.UTF_8);
                out.write(("$" + bytes.length + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.flush();
        }

        Object read() throws IOException {
            StringBuilder line = new StringBuilder();
            for (int b; (b = in.read()) != '\n'; ) {
                if (b < 0) throw new EOFException();
                if (b != '\r') line.append((char) b);
            }
            String rest = line.substring(1);
            switch (line.charAt(0)) {
                case '-': throw new IOException(rest);
                case ':': return Long.parseLong(rest);
                case '$': {
                    int length = Integer.parseInt(rest);
                    if (length < 0) return null;
                    byte[] bytes = in.readNBytes(length + 2);
                    return new String(bytes, 0, length, StandardCharsets.UTF_8);
                }
                case '*': {
                    List<Object> items = new ArrayList<>();
                    for (int i = Integer.parseInt(rest); i > 0; i--) items.add(read());
                    return items;
                }
                default: return rest;
            }
        }
    }

    // ---------------------------------------------------------------- JSON
    static class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        static String write(Object value) {
            if (value == null) return "null";
            if (value instanceof Number || value instanceof Boolean) return value.toString();
            if (value instanceof Map<?, ?> map) {
                StringJoiner out = new StringJoiner(",", "{", "}");
                map.forEach((key, item) -> out.add(write(String.valueOf(key)) + ":" + write(item)));
                return out.toString();
            }
            if (value instanceof List<?> list) {
                StringJoiner out = new StringJoiner(",", "[", "]");
                list.forEach(item -> out.add(write(item)));
                return out.toString();
            }
            StringBuilder out = new StringBuilder("\"");
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"').toString();
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        Object value() {
            space();
            char c = text.charAt(at);
            if (c == '{' || c == '[') {
                boolean object = c == '{';
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (text.charAt(at) == (object ? '}' : ']')) {
                    at++;
                } else {
                    do {
                        if (object) {
                            String key = (String) value();
                            space();
                            at++; // ':'
                            map.put(key, value());
                        } else {
                            list.add(value());
                        }
                        space();
                    } while (text.charAt(at++) == ',');
                }
                return object ? map : list;
            }
            if (c == '"') {
                StringBuilder out = new StringBuilder();
                for (at++; (c = text.charAt(at++)) != '"'; ) {
                    if (c != '\\') {
                        out.append(c);
                    } else if ((c = text.charAt(at++)) == 'u') {
                        out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                        at += 4;
                    } else {
                        out.append(switch (c) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; default -> c; });
                    }
                }
                return out.toString();
            }
            for (String word : List.of("true", "false", "null")) {
                if (text.startsWith(word, at)) {
                    at += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            return Double.valueOf(text.substring(start, at));
        }

        void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }
    }
}
