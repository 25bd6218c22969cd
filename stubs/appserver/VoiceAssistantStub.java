/*
 * Stand-in for the voice-assistant server (va_server_values in res/values:
 * http://localhost:8611/voiceassistant/). It is not that service: it is written from the app's calls
 * (VoiceAssistantInterface) and the JSON keys of their response classes. It serves
 *   POST auth/token?grant_type=authorization_code&redirect_uri=homeapptoken&code=<token>
 *        the code is the app server's token (AppServerStub's tvb/token: a JWT, HS256, checked with the
 *        APP_SERVER_TOKEN_SECRET both share, and not expired); answers {"access_token","expires_in":3600},
 *        400 on a code it does not accept. The request's other headers are the app's hidden strings,
 *        which it does not read.
 * and with "Authorization: Bearer <access token>" (else 401):
 *   GET  storage/companion/devices                        the household's speakers
 *   GET  storage/companion/{identifier}/skills            each speaker's skills, with its state
 *   PUT  storage/companion/{identifier}/skills/{id}/tosaccept|activate|deactivate
 *        activating needs the skill's terms accepted (403) and, for a partner skill (spotify), its
 *        tokens (409)
 *   PUT  .../skills/{id}/tokens {name, token}, DELETE .../tokens/{name}: the skill's tokens, kept
 *   GET  interaction/history/{identifier}?skip&limit       the speaker's interactions, newest first
 *   POST interaction/history/{identifier}/delete [turn ids], DELETE interaction/history/{identifier}
 * A speaker and a spoken request have no API the app calls, so two calls under /stub/ stand for them:
 * POST /stub/device {macAddress, name, ...} sets up a speaker in the household; POST /stub/speak
 * {identifier (or the first speaker), transcription} is a request spoken to it, which succeeds when it
 * names an activated skill (by name or title). State is in memory.
 *
 * Run: java stubs/appserver/VoiceAssistantStub.java [port]   (default 8611; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class VoiceAssistantStub {

    static final String PREFIX = "/voiceassistant/";
    static final byte[] SECRET = env("APP_SERVER_TOKEN_SECRET", "").getBytes(StandardCharsets.UTF_8);
    static final SecureRandom RANDOM = new SecureRandom();
    /** The service's skills: name, English title, terms of service to accept. */
    static final String[][] CATALOG = {{"tv", "TV", "false"}, {"smarthome", "Smart home", "false"}, {"router", "Internet-Box", "true"},
            {"calling", "Telephony", "false"}, {"mycloud", "My cloud", "false"}, {"localsearch", "Local search", "false"},
            {"bluewin", "News", "false"}, {"spotify", "Spotify", "true"}};

    static final Map<String, Long> accessTokens = new HashMap<>();
    static final Map<String, Map<String, Object>> speakers = new LinkedHashMap<>();
    static final Map<String, List<Map<String, Object>>> skills = new HashMap<>();
    static final Map<String, List<Map<String, Object>>> history = new HashMap<>();

    static class Refusal extends Exception {
        final int code;
        Refusal(int code, String text) { super(text); this.code = code; }
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        System.out.println(method + " " + path + " " + body);
        int code = 200;
        Object reply;
        try {
            synchronized (VoiceAssistantStub.class) {
                if (path.startsWith("/stub/")) reply = stub(path.substring(6), body);
                else if (!path.startsWith(PREFIX)) throw new Refusal(404, "No such path");
                else if (path.equals(PREFIX + "auth/token")) reply = authorize(query(ex.getRequestURI().getRawQuery()));
                else {
                    String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                    Long until = accessTokens.get(auth.replaceFirst("^Bearer ", ""));
                    if (until == null || until < System.currentTimeMillis()) throw new Refusal(401, "invalid_token");
                    reply = call(method, path.substring(PREFIX.length()).split("/"), body, query(ex.getRequestURI().getRawQuery()));
                }
            }
        } catch (Refusal r) {
            code = r.code;
            reply = obj("error", r.getMessage());
        } catch (Exception e) {
            code = 500;
            reply = obj("error", String.valueOf(e));
        }
        if (code == 401) { // no body: the app asks again on the same connection before it reads one
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        byte[] out = json(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static Object authorize(Map<String, String> q) throws Exception {
        String[] jwt = q.getOrDefault("code", "").split("\\.");
        if (!"authorization_code".equals(q.get("grant_type")) || jwt.length != 3) throw new Refusal(400, "invalid_request");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        byte[] signature = mac.doFinal((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8));
        String claims = new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8);
        Matcher exp = Pattern.compile("\"exp\":(\\d+)").matcher(claims);
        if (!MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(jwt[2]))
                || !exp.find() || Long.parseLong(exp.group(1)) * 1000 < System.currentTimeMillis()) throw new Refusal(400, "invalid_grant");
        String token = hex(24);
        accessTokens.put(token, System.currentTimeMillis() + 3600_000);
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 3600);
    }

    @SuppressWarnings("unchecked")
    static Object call(String method, String[] p, String body, Map<String, String> q) throws Refusal {
        if (p.length == 3 && p[0].equals("storage") && p[2].equals("devices")) return speakers.values();
        if (p.length >= 3 && p[0].equals("interaction") && p[1].equals("history")) {
            List<Map<String, Object>> turns = history.get(p[2]);
            if (turns == null) throw new Refusal(404, "No such device");
            if (method.equals("DELETE")) turns.clear();
            else if (method.equals("POST")) turns.removeIf(t -> strings(body).contains(t.get("id")));
            else return page(turns, p[2], Integer.parseInt(q.getOrDefault("skip", "0")), Integer.parseInt(q.getOrDefault("limit", "100")));
            return obj();
        }
        List<Map<String, Object>> deviceSkills = p.length >= 4 ? skills.get(p[2]) : null;
        if (deviceSkills == null || !p[3].equals("skills")) throw new Refusal(404, "No such device or call");
        if (p.length == 4) return deviceSkills;
        Map<String, Object> skill = deviceSkills.stream().filter(s -> s.get("id").equals(p[4])).findFirst().orElseThrow(() -> new Refusal(404, "No such skill"));
        List<Object> tokens = (List<Object>) skill.get("tokenstorages");
        switch (method + " " + (p.length > 5 ? p[5] : "")) {
            case "PUT tosaccept": skill.put("tosAccepted", true); break;
            case "PUT activate":
                if (Boolean.TRUE.equals(skill.get("tos")) && !Boolean.TRUE.equals(skill.get("tosAccepted"))) throw new Refusal(403, "terms_not_accepted");
                if (skill.get("name").equals("spotify") && tokens.isEmpty()) throw new Refusal(409, "no_tokens");
                skill.put("activated", true);
                break;
            case "PUT deactivate": skill.put("activated", false); break;
            case "PUT tokens": {
                Matcher name = Pattern.compile("^\\{\"name\":\"([^\"]+)\",\"token\":(.*)}$").matcher(body);
                if (!name.matches()) throw new Refusal(400, "name and token needed");
                tokens.removeIf(t -> ((Map<?, ?>) t).get("name").equals(name.group(1)));
                tokens.add(obj("name", name.group(1), "token", new Raw(name.group(2)), "update", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()));
                break;
            }
            case "DELETE tokens": tokens.removeIf(t -> p.length > 6 && ((Map<?, ?>) t).get("name").equals(p[6])); break;
            default: throw new Refusal(404, "No such call");
        }
        return obj();
    }

    /** The interactions from skip on, at most limit, each with its one turn. */
    static Object page(List<Map<String, Object>> turns, String identifier, int skip, int limit) {
        List<Object> out = new ArrayList<>();
        for (int i = turns.size() - 1 - skip; i >= 0 && out.size() < limit; i--)
            out.add(obj("id", identifier + "-" + turns.get(i).get("id"), "turns", List.of(turns.get(i))));
        return out;
    }

    static Object stub(String what, String body) throws Refusal {
        Map<String, String> p = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        while (m.find()) p.put(m.group(1), m.group(2));
        if (what.equals("device")) {
            if (p.get("macAddress") == null) throw new Refusal(400, "macAddress needed");
            String identifier = hex(8);
            Map<String, Object> speaker = obj("identifier", identifier, "macAddress", p.get("macAddress").toUpperCase(),
                    "manufacturer", p.getOrDefault("manufacturer", "Stand-in"), "model", p.getOrDefault("model", "Speaker"),
                    "name", p.getOrDefault("name", ""), "revision", "1", "wifiMacAddress", p.getOrDefault("wifiMacAddress", p.get("macAddress")).toUpperCase());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] s : CATALOG)
                list.add(obj("id", hex(6), "name", s[0], "title", obj("en", s[1]), "tos", Boolean.parseBoolean(s[2]),
                        "tosAccepted", false, "activated", !Boolean.parseBoolean(s[2]), "tokenstorages", new ArrayList<>()));
            speakers.put(identifier, speaker);
            skills.put(identifier, list);
            history.put(identifier, new ArrayList<>());
            return speaker;
        }
        if (!what.equals("speak")) throw new Refusal(404, "No such stand-in call");
        String identifier = p.getOrDefault("identifier", speakers.isEmpty() ? "" : speakers.keySet().iterator().next());
        String said = p.getOrDefault("transcription", "");
        if (!history.containsKey(identifier) || said.isEmpty()) throw new Refusal(400, "a speaker and a transcription needed");
        Map<String, Object> skill = skills.get(identifier).stream().filter(s -> Boolean.TRUE.equals(s.get("activated"))
                && (said.toLowerCase().contains((String) s.get("name")) || said.toLowerCase().contains(((String) ((Map<?, ?>) s.get("title")).get("en")).toLowerCase())))
                .findFirst().orElse(null);
        Map<String, Object> turn = obj("id", hex(6), "created", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "transcription", said,
                "resultType", skill != null ? "Success" : "NoSkill",
                "resultResponse", skill != null ? ((Map<?, ?>) skill.get("title")).get("en") + ": " + said : "No activated skill for this request");
        history.get(identifier).add(turn);
        return turn;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8611");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", VoiceAssistantStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Voice-assistant server stand-in on http://127.0.0.1:" + port + PREFIX);
    }

    // ---------------------------------------------------------------- small helpers
    /** JSON kept as it came (a skill's token, handed back as the app gave it). */
    record Raw(String json) {}

    static String env(String name, String fallback) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) q.put(kv.split("=", 2)[0], kv.contains("=") ? kv.split("=", 2)[1] : "");
        return q;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static List<String> strings(String jsonArray) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(jsonArray);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null || o instanceof Boolean || o instanceof Number) return String.valueOf(o);
        if (o instanceof Raw r) return r.json();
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
