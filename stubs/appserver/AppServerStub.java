/*
 * Stand-in for the app's own server (server_values in res/values: http://localhost:8610/nas/) and the
 * store's "what's new" service that app_follow_uri names (http://localhost:8610/appfollow/). It is not
 * the maker's server: it is written from the app's calls (AppServerRetrofitInterface,
 * AppFollowRetrofitInterface) and the JSON keys of their request and response classes. It serves
 *   GET  nas/files/RemoteNASVersion.json     {"status":"OK","version"}: the newest release
 *   GET  appfollow/whatsnew?cid&ext_id&sign  {"whatsnew":{"list":[{"version"}]}}: the same release
 *   GET  nas/files/firmware/<file>           a published firmware image
 * and, with the NAS relay's session (Cookie JSESSIONID, else 401, as the app expects to log in again):
 *   GET  nas/app/hm/crm/recommendations?ldId  improvement suggestions, computed from the box's devices
 *        (the box stand-in's Devices:get, logged in as its admin): an active device whose SignalStrength
 *        is below -77 dBm (the app's own "poor" limit) gets one; a WLAN-Box (tag ssw) or TV box (tvbox)
 *        its own type, others WEAK_CONNECTION_TO_INTERNETBOX; Major below -85 dBm, else Minor
 *   GET  nas/app/hm/bonding/transmitters?ldId the transmitters measured around the box, fastest first
 *   GET  nas/app/hm/firmware?ldId             the published firmware images, header VERSION (a count)
 *   POST|DELETE nas/app/hm/stardevice/voip/token, PUT|DELETE nas/app/hm/stardevice/geofencing: kept; a
 *        phone's presence (homeStatus IN/OUT) goes to the home's engine as mobile:<haeId>:geofencing (redis-cli)
 *   GET  nas/app/hm/tvb/token                 a token for the voice assistant's sign-in (a JWT, HS256,
 *        signed with APP_SERVER_TOKEN_SECRET, which the voice-assistant stand-in checks; 5 minutes)
 *   POST nas/app/hm/voiceAssistant/account, GET account/testCredentials (a login at the box with the
 *        account kept), GET|POST account/advanced: the voice assistant's box user, kept per ldId
 *   POST nas/app/hm/crm/analytics             accepted and kept
 *   GET  videos/rules.json, videos/scenes.json the empty states' movies (the rules' and the scenes'
 *        screens): {"poster", "sources":[{"src","container":"MP4","type"}]}, the poster (videos/<name>.png,
 *        a plain placeholder) and the movie (videos/empty-state.mp4: empty-state.mp4 beside this file, a
 *        placeholder of ten seconds, only its headers) served over TLS on the port after the voice
 *        assistant's and Spotify's (8613), with the certificate of APP_SERVER_TLS_STORE (a PKCS12 store,
 *        password APP_SERVER_TLS_PASSWORD, made by up.sh)
 * The maker's side has no API the app calls, so three calls under /stub/ stand for it: POST /stub/release
 * {"version"} publishes a release, /stub/firmware {class,vendor,model,version,domain,content} a firmware
 * image (md5, sha1 and an HMAC-SHA256 signature of its content), /stub/transmitter {direction,speed} a
 * measured transmitter. State is in memory. Settings (environment): APP_SERVER_VERSION (the release
 * offered; none: 404), APP_SERVER_TOKEN_SECRET, BOX_URL (http://internetbox.home/), BOX_ADMIN_PASSWORD.
 *
 * Run: java stubs/appserver/AppServerStub.java [port]   (default 8610; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServerStub {

    static String version = env("APP_SERVER_VERSION", "");
    static final byte[] SECRET = env("APP_SERVER_TOKEN_SECRET", "").getBytes(StandardCharsets.UTF_8);
    static final String BOX_URL = env("BOX_URL", "http://internetbox.home/");
    static final HttpClient http = HttpClient.newHttpClient();

    static final Set<String> voipTokens = new LinkedHashSet<>();
    static final Map<String, Object> geofencing = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> vaAccounts = new HashMap<>();
    static final Map<String, Boolean> vaAdvanced = new HashMap<>();
    static final List<Object> analytics = new ArrayList<>(), transmitters = new ArrayList<>(), firmware = new ArrayList<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static int port;

    static class Refusal extends Exception {
        final int code;
        Refusal(int code, String text) { super(text); this.code = code; }
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        System.out.println(method + " " + ex.getRequestURI() + " " + text);
        try {
            Object body = text.isEmpty() ? new LinkedHashMap<>() : parse(text);
            Object reply;
            synchronized (AppServerStub.class) {
                if (path.startsWith("/stub/")) reply = stub(path.substring(6), map(body));
                else if (path.equals("/nas/files/RemoteNASVersion.json")) reply = obj("status", "OK", "version", release());
                else if (path.equals("/appfollow/whatsnew")) {
                    if (q.get("cid") == null || q.get("ext_id") == null || q.get("sign") == null) throw new Refusal(400, "cid, ext_id and sign needed");
                    reply = obj("whatsnew", obj("list", List.of(obj("version", release()))));
                } else if (path.startsWith("/nas/files/")) {
                    byte[] file = files.get(path.substring("/nas/files/".length()));
                    if (file == null) throw new Refusal(404, "No such file");
                    send(ex, 200, "application/octet-stream", file);
                    return;
                } else if (path.startsWith("/nas/app/hm/")) {
                    String session = session(ex);
                    if (path.endsWith("/tvb/token")) {
                        send(ex, 200, "text/plain", token(session).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    reply = app(method, path.substring("/nas/app/hm/".length()), q, map(body));
                    if (path.endsWith("/firmware")) ex.getResponseHeaders().set("VERSION", String.valueOf(firmware.size()));
                } else if (path.matches("/videos/(rules|scenes)\\.json")) {
                    String name = path.substring("/videos/".length(), path.length() - ".json".length());
                    reply = obj("poster", "http://localhost:" + port + "/videos/" + name + ".png", "sources",
                            List.of(obj("src", "https://localhost:" + (port + 3) + "/videos/empty-state.mp4", "container", "MP4", "type", "video/mp4")));
                } else if (path.matches("/videos/(rules|scenes)\\.png")) {
                    send(ex, 200, "image/png", poster(path.contains("rules") ? Color.ORANGE : Color.CYAN));
                    return;
                } else if (path.equals("/videos/empty-state.mp4")) {
                    send(ex, 200, "video/mp4", Files.readAllBytes(Path.of("stubs/appserver/empty-state.mp4")));
                    return;
                } else throw new Refusal(404, "No such path: " + path);
            }
            send(ex, 200, "application/json", json(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Refusal r) {
            if (r.code == 401) { // no body: the app asks again on the same connection before it reads one
                ex.sendResponseHeaders(401, -1);
                ex.close();
                return;
            }
            send(ex, r.code, "application/json", json(obj("status", "ERROR", "errorCode", r.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "application/json", json(obj("status", "ERROR", "errorCode", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String release() throws Refusal {
        if (version.isEmpty()) throw new Refusal(404, "No release published");
        return version;
    }

    /** The NAS relay's session the app sends; the relay, not this server, knows whose it is. */
    static String session(HttpExchange ex) throws Refusal {
        for (String cookie : String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of())).split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv[0].equals("JSESSIONID") && kv.length > 1 && !kv[1].isEmpty() && !kv[1].equals("null")) return kv[1];
        }
        throw new Refusal(401, "No session");
    }

    static Object app(String method, String call, Map<String, String> q, Map<String, Object> p) throws Exception {
        switch (method + " " + call) {
            case "GET crm/recommendations": return recommendations(need(q.get("ldId")));
            case "POST crm/analytics": analytics.add(p); return obj();
            case "GET bonding/transmitters": {
                need(q.get("ldId"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object t : transmitters) list.add(new LinkedHashMap<>(map(t)));
                list.sort((a, b) -> Long.compare(num(b.get("speed")), num(a.get("speed"))));
                for (int i = 0; i < list.size(); i++) list.get(i).put("order", i + 1);
                return list;
            }
            case "GET firmware": need(q.get("ldId")); return firmware;
            case "POST stardevice/voip/token": voipTokens.add(need(p.get("token"))); return obj("status", "OK");
            case "DELETE stardevice/voip/token": voipTokens.remove(need(p.get("token"))); return obj();
            case "PUT stardevice/geofencing":
                geofencing.put(need(p.get("ldId")) + "/" + p.get("voipToken"), p);
                presence("SET", need(p.get("haeId")), need(p.get("homeStatus")));
                return obj();
            case "DELETE stardevice/geofencing": {
                Object gone = geofencing.remove(need(p.get("ldId")) + "/" + p.get("voipToken"));
                if (gone != null) presence("DEL", str(map(gone).get("haeId")));
                return obj();
            }
            case "POST voiceAssistant/account": vaAccounts.put(need(p.get("lanDeviceId")), p); return obj();
            case "GET voiceAssistant/account/testCredentials": {
                Map<String, Object> account = vaAccounts.get(need(q.get("ldId")));
                return obj("credentialsWork", account != null && boxLogin(str(account.get("username")), str(account.get("password"))) != null);
            }
            case "GET voiceAssistant/account/advanced": return obj("active", vaAdvanced.getOrDefault(need(q.get("ldId")), false));
            case "POST voiceAssistant/account/advanced": vaAdvanced.put(need(p.get("ldId")), Boolean.TRUE.equals(p.get("active"))); return obj();
            default: throw new Refusal(404, "No such call: " + method + " " + call);
        }
    }

    /** Tells the home's engine a phone's presence, as the cloud does: its Redis key mobile:<haeId>:geofencing. */
    static void presence(String... command) throws Exception {
        List<String> cli = new ArrayList<>(List.of("redis-cli", "-p", "6379", command[0], "mobile:" + command[1] + ":geofencing"));
        cli.addAll(Arrays.asList(command).subList(2, command.length));
        new ProcessBuilder(cli).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }

    static List<Object> recommendations(String ldId) throws Exception {
        String[] login = boxLogin("admin", env("BOX_ADMIN_PASSWORD", ""));
        if (login == null) throw new Refusal(502, "The box refused the login");
        HttpResponse<String> devices = http.send(boxCall("Devices", "get", obj(), login), HttpResponse.BodyHandlers.ofString());
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) map(parse(devices.body())).get("status")) {
            Map<String, Object> d = map(o);
            if (!Boolean.TRUE.equals(d.get("Active")) || !(d.get("SignalStrength") instanceof Number)) continue;
            long signal = num(d.get("SignalStrength"));
            if (signal >= -77) continue;
            List<String> tags = Arrays.asList(String.valueOf(d.get("Tags")).split(" "));
            String type = tags.contains("ssw") ? "WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX"
                    : tags.contains("tvbox") ? "WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB" : "WEAK_CONNECTION_TO_INTERNETBOX";
            out.add(obj("type", type, "monitoredPointName", d.get("Name"), "monitoredPointMac", d.get("PhysAddress"),
                    "severity", signal < -85 ? "Major" : "Minor", "dismissedTime", 0));
        }
        return out;
    }

    /** A login at the box (createContext): its context id and session cookie, or null when refused. */
    static String[] boxLogin(String user, String password) throws Exception {
        HttpResponse<String> r = http.send(boxCall("sah.Device.Information", "createContext",
                obj("applicationName", "appserver", "username", user, "password", password), null), HttpResponse.BodyHandlers.ofString());
        if (r.statusCode() != 200) return null;
        return new String[]{str(map(map(parse(r.body())).get("data")).get("contextID")),
                r.headers().firstValue("Set-Cookie").orElse("").split(";")[0]};
    }

    static HttpRequest boxCall(String service, String method, Map<String, Object> parameters, String[] login) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(BOX_URL + "ws")).header("Content-Type", "application/x-sah-ws-4-call+json")
                .POST(HttpRequest.BodyPublishers.ofString(json(obj("service", service, "method", method, "parameters", parameters))));
        if (login != null) b.header("X-Context", login[0]).header("Cookie", login[1]);
        return b.build();
    }

    static String token(String session) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String signed = b64.encodeToString(json(obj("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(json(obj("sub", session, "iat", now, "exp", now + 300)).getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64.encodeToString(hmac(signed.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] hmac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        return mac.doFinal(data);
    }

    static Object stub(String what, Map<String, Object> p) throws Exception {
        switch (what) {
            case "release": version = need(p.get("version")); return obj("version", version);
            case "transmitter": transmitters.add(obj("direction", need(p.get("direction")), "speed", num(p.get("speed")))); return transmitters;
            case "firmware": {
                byte[] content = need(p.get("content")).getBytes(StandardCharsets.UTF_8);
                String url = "firmware/" + need(p.get("vendor")) + "-" + need(p.get("model")) + "-" + need(p.get("version")) + ".bin";
                files.put(url, content);
                Map<String, Object> image = obj("class", need(p.get("class")), "domain", p.get("domain"), "vendor", p.get("vendor"),
                        "model", p.get("model"), "version", p.get("version"), "url", url, "md5", hex("MD5", content),
                        "sha1", hex("SHA-1", content), "signature", HexFormat.of().formatHex(hmac(content)));
                firmware.add(image);
                return image;
            }
            default: throw new Refusal(404, "No such stand-in call: " + what);
        }
    }

    static String hex(String algorithm, byte[] data) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data));
    }

    static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** A placeholder poster: a play triangle of the colour on a dark ground. */
    static byte[] poster(Color colour) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x30, 0x30, 0x30));
        g.fillRect(0, 0, 320, 180);
        g.setColor(colour);
        g.fillPolygon(new int[]{130, 130, 200}, new int[]{50, 130, 90}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        port = Integer.parseInt(args.length > 0 ? args[0] : "8610");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AppServerStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String store = env("APP_SERVER_TLS_STORE", "");
        if (!store.isEmpty()) {
            char[] password = env("APP_SERVER_TLS_PASSWORD", "").toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File(store), password), password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", port + 3), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
            secure.createContext("/", AppServerStub::handle);
            secure.setExecutor(Executors.newCachedThreadPool());
            secure.start();
        }
        System.out.println("App server stand-in on http://127.0.0.1:" + port + "/ offering release " + (version.isEmpty() ? "none" : version));
    }

    // ---------------------------------------------------------------- small helpers
    static String env(String name, String fallback) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String need(Object v) throws Refusal {
        if (v == null || v instanceof Map || v instanceof List || str(v).isEmpty()) throw new Refusal(400, "Parameter missing");
        return str(v);
    }

    static String str(Object o) {
        return o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(o);
    }

    static long num(Object o) {
        return o instanceof Number n ? n.longValue() : 0;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) throws Refusal {
        if (o instanceof Map) return (Map<String, Object>) o;
        throw new Refusal(400, "object expected");
    }

    /** Minimal JSON: objects LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static Object parse(String s) {
        return read(s, new int[]{0});
    }

    static Object read(String s, int[] i) {
        while (Character.isWhitespace(s.charAt(i[0]))) i[0]++;
        char c = s.charAt(i[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> l = new ArrayList<>();
            for (i[0]++; ; ) {
                while (Character.isWhitespace(s.charAt(i[0])) || s.charAt(i[0]) == ',') i[0]++;
                if (s.charAt(i[0]) == (c == '{' ? '}' : ']')) { i[0]++; return c == '{' ? m : l; }
                if (c == '[') { l.add(read(s, i)); continue; }
                String key = (String) read(s, i);
                while (s.charAt(i[0]) != ':') i[0]++;
                i[0]++;
                m.put(key, read(s, i));
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (i[0]++; (c = s.charAt(i[0]++)) != '"'; b.append(c)) {
                if (c != '\\') continue;
                c = s.charAt(i[0]++);
                if (c == 'u') { c = (char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16); i[0] += 4; }
                else c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
            }
            return b.toString();
        }
        int start = i[0];
        while (i[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
        String w = s.substring(start, i[0]);
        return w.equals("null") ? null : w.equals("true") || w.equals("false") ? (Object) Boolean.valueOf(w)
                : w.matches("-?\\d+") ? (Object) Long.parseLong(w) : (Object) Double.parseDouble(w);
    }

    static String json(Object o) {
        if (o == null || o instanceof Boolean || o instanceof Number) return String.valueOf(o);
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(String.valueOf(k)) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            c.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }
}
