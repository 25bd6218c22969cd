/*
 * Stand-in for the Netatmo cloud: its sign-in (OAuth2) and the weather API that the app reaches at its
 * netatmo_api_uri setting (http://localhost:8630/) and the home's engine through its Netatmo driver. It is
 * not that cloud: it is written from the calls of the app (NetatmoInterface, NetatmoChartsResponse,
 * NetatmoSensorType) and of the engine stand-in's driver (stubs/engine). One account, signed in, holds one
 * weather station: its indoor base (NAMain, 70EE500A0C09) and an outdoor module (NAModule1, 02000A0C0A).
 * Their readings follow the day (a warmer afternoon, more CO2 and noise in the evening), so every reading
 * and measure is computed from the time asked for. Kept in memory: codes and tokens.
 *   GET  /oauth2/authorize?client_id&redirect_uri&state   the browser's sign-in page, a plain stand-in: the
 *        account is signed in and agrees at once, so it answers 302 to <redirect_uri>?code=<code>&state=
 *   POST /oauth2/token  grant_type=authorization_code&code= (or refresh_token&refresh_token=), with
 *        client_id and client_secret: {access_token,refresh_token,token_type,expires_in}; a code used or
 *        unknown: 400 invalid_grant; another client: 400 invalid_client
 * The API needs access_token (query, form or "Authorization: Bearer"), else 403:
 *   GET /api/getstationsdata   the station and its modules with their current readings (dashboard_data)
 *   GET /api/getmeasure?device_id&module_id&scale&type&date_begin[&date_end]   {status,body:{"<time>":
 *        [values in the order of type]}}: one entry per scale step (30min, 1hour, 3hours, 1day, 1week;
 *        "max" is 5 min) up to now, at most 1024; a reading the module has not is null
 *
 * Run: java stubs/netatmo/NetatmoStub.java [port]   (or env NETATMO_PORT, default 8630; NETATMO_CLIENT_ID,
 *      NETATMO_CLIENT_SECRET, the client registered (the engine's driver); listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;

public class NetatmoStub {

    static final SecureRandom RANDOM = new SecureRandom();
    static final String CLIENT_ID = env("NETATMO_CLIENT_ID", "internet-box-gateway");
    static final String CLIENT_SECRET = env("NETATMO_CLIENT_SECRET", "secret");
    static final String STATION = "70EE500A0C09", OUTDOOR = "02000A0C0A";
    static final Map<String, Integer> SCALES = Map.of("max", 300, "30min", 1800, "1hour", 3600, "3hours", 10800,
            "1day", 86400, "1week", 604800);

    static final Set<String> codes = new HashSet<>(), accessTokens = new HashSet<>(), refreshTokens = new HashSet<>();

    record Reply(int code, Map<String, String> headers, String type, byte[] body) {}

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String error) {
            super(error);
            this.code = code;
        }
    }

    /**
     * A module's reading of one kind at a time (seconds): a day's curve around the module's mean, the
     * indoor base's air worse in the evening. Null when the module has no such sensor.
     */
    static Double reading(String module, String type, long time) {
        boolean indoor = module.equals(STATION);
        double day = Math.sin(2 * Math.PI * ((time % 86400) - 6 * 3600) / 86400.0), evening = Math.max(0, -Math.cos(2 * Math.PI * (time % 86400) / 86400.0));
        Double value = switch (type.toLowerCase()) {
            case "temperature" -> indoor ? 21 + 1.5 * day : 9 + 6 * day;
            case "humidity" -> indoor ? 45 - 5 * day : 70 - 15 * day;
            case "co2" -> indoor ? 450 + 700 * evening : null;
            case "noise" -> indoor ? 35 + 20 * evening : null;
            case "pressure" -> indoor ? 1013 + 4 * Math.sin(2 * Math.PI * time / 604800.0) : null;
            default -> null;
        };
        return value == null ? null : Math.round(value * 10) / 10.0;
    }

    static Map<String, Object> dashboard(String module, long now) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String type : List.of("Temperature", "CO2", "Humidity", "Noise", "Pressure")) {
            if (reading(module, type, now) != null) data.put(type, reading(module, type, now));
        }
        data.put("time_utc", now);
        return data;
    }

    static synchronized Reply handle(String method, String path, Map<String, String> query, Map<String, String> headers) throws Refusal {
        if (method.equals("GET") && path.equals("/oauth2/authorize")) {
            if (!CLIENT_ID.equals(query.get("client_id")) || query.get("redirect_uri") == null) throw new Refusal(400, "invalid_request");
            String code = token();
            codes.add(code);
            String to = query.get("redirect_uri") + "?code=" + code + (query.get("state") != null ? "&state=" + enc(query.get("state")) : "");
            return new Reply(302, Map.of("Location", to), "text/plain", ("Signed in: the browser goes on to " + to + "\n").getBytes(StandardCharsets.UTF_8));
        }
        if (method.equals("POST") && path.equals("/oauth2/token")) {
            if (!CLIENT_ID.equals(query.get("client_id")) || !CLIENT_SECRET.equals(query.get("client_secret"))) throw new Refusal(400, "invalid_client");
            boolean known = switch (String.valueOf(query.get("grant_type"))) {
                case "authorization_code" -> codes.remove(String.valueOf(query.get("code")));
                case "refresh_token" -> refreshTokens.contains(String.valueOf(query.get("refresh_token")));
                default -> throw new Refusal(400, "unsupported_grant_type");
            };
            if (!known) throw new Refusal(400, "invalid_grant");
            String access = token(), refresh = query.getOrDefault("refresh_token", token());
            accessTokens.add(access);
            refreshTokens.add(refresh);
            return json(200, Map.of("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", 10800));
        }
        String bearer = headers.getOrDefault("authorization", "");
        String access = query.getOrDefault("access_token", bearer.startsWith("Bearer ") ? bearer.substring(7) : "");
        if (!accessTokens.contains(access)) throw new Refusal(403, "Invalid access token");
        long now = System.currentTimeMillis() / 1000;
        if (path.equals("/api/getstationsdata")) {
            Map<String, Object> outdoor = new LinkedHashMap<>(Map.of("_id", OUTDOOR, "type", "NAModule1", "module_name", "Garden",
                    "dashboard_data", dashboard(OUTDOOR, now)));
            Map<String, Object> station = new LinkedHashMap<>(Map.of("_id", STATION, "type", "NAMain", "station_name", "Home",
                    "module_name", "Living room", "dashboard_data", dashboard(STATION, now), "modules", List.of(outdoor)));
            return json(200, Map.of("status", "ok", "body", Map.of("devices", List.of(station))));
        }
        if (path.equals("/api/getmeasure")) {
            String module = query.getOrDefault("module_id", query.get("device_id"));
            if (!STATION.equals(query.get("device_id")) || !(STATION.equals(module) || OUTDOOR.equals(module))) throw new Refusal(400, "Device not found");
            Integer step = SCALES.get(String.valueOf(query.get("scale")));
            if (step == null || query.get("type") == null) throw new Refusal(400, "Invalid scale or type");
            long end = Long.parseLong(query.getOrDefault("date_end", String.valueOf(now)));
            long begin = Math.max(Long.parseLong(query.getOrDefault("date_begin", "0")), end - 1023L * step);
            Map<String, Object> body = new LinkedHashMap<>();
            for (long time = begin - begin % step + step; time <= end; time += step) {
                List<Object> values = new ArrayList<>();
                for (String type : query.get("type").split(",")) values.add(reading(module, type.trim(), time));
                body.put(String.valueOf(time), values);
            }
            return json(200, Map.of("status", "ok", "body", body));
        }
        throw new Refusal(404, "not_found");
    }

    static Reply json(int code, Object value) {
        return new Reply(code, Map.of(), "application/json", write(value).getBytes(StandardCharsets.UTF_8));
    }

    static String token() {
        return new java.math.BigInteger(128, RANDOM).toString(36);
    }

    /** Adds an application/x-www-form-urlencoded text's pairs to the query's. */
    static void form(String body, Map<String, String> query) {
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) query.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
    }

    static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    static String write(Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) return String.valueOf(value);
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
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) form(raw, query);
        form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), query);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        Reply reply;
        try {
            reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), query, headers);
        } catch (Refusal refusal) {
            reply = json(refusal.code, Map.of("error", refusal.code == 400 && refusal.getMessage().startsWith("invalid_")
                    ? refusal.getMessage() : Map.of("code", refusal.code, "message", refusal.getMessage())));
        } catch (RuntimeException e) {
            reply = json(400, Map.of("error", String.valueOf(e)));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + reply.code);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("NETATMO_PORT", "8630"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Netatmo cloud stand-in on 127.0.0.1:" + port);
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }
}
