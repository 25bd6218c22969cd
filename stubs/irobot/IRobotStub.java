/*
 * Stand-in for the iRobot cloud: its sign-in (OAuth2) and the robots' API that the app reaches at the API
 * address the home's engine gives it (gateway:irobot:api_url) or its irobot_base_url_values setting
 * (http://localhost:8631), and the engine through its iRobot driver. It is not that cloud: it is written from
 * the calls of the app (IRobotRetrofitInterface, IRobotCommandRequest, IRobotMapsListResponse, IRobotMap,
 * DeviceRoomba's states) and of the engine stand-in's driver (stubs/engine). One account, signed in, holds one
 * robot, a Roomba 980 (RB0A0C11) on its base, which has learnt a map of the flat with four rooms. Kept in
 * memory: codes, tokens and the robot's state, which its commands change as a robot does.
 *   GET  /oauth2/authorize?client_id&redirect_uri&state   the browser's sign-in page, a plain stand-in: the
 *        account is signed in and agrees at once, so it answers 302 to <redirect_uri>?code=<code>&state=
 *   POST /oauth2/token  grant_type=authorization_code&code= (or refresh_token&refresh_token=), with
 *        client_id and client_secret: {access_token,refresh_token,token_type,expires_in}; a code used or
 *        unknown: 400 invalid_grant
 * The API needs "Authorization: Bearer <access token>", else 401:
 *   GET  /user/robots                             {robots:[{blid,name,sku,model,state}]}
 *   GET  /robots/<blid>/smart_maps?activeDetails=1   {pmaps:[...]}: its maps, each with header and regions
 *   POST /robots/<blid>/commands {command,initiator,pmap_id?,regions?}   start (the whole map or the rooms
 *        given), pause, resume, stop, dock: the robot does it; answers {command,status,state}. A robot sent
 *        to its base is back on it (charging) 8 seconds later; one cleaning covers 2 m2 a minute.
 * The state is {phase:{cleaning:{ongoing,running},dock:{inside,onWay},charge:{ongoing,error},stuck},
 * battery, bin, cleaning_time (minutes), cleaned_area (m2)}, as the engine reports it to the app.
 *
 * Run: java stubs/irobot/IRobotStub.java [port]   (or env IROBOT_PORT, default 8631; IROBOT_CLIENT_ID,
 *      IROBOT_CLIENT_SECRET, the client registered (the engine's driver); listens on 127.0.0.1 only)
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

public class IRobotStub {

    static final SecureRandom RANDOM = new SecureRandom();
    static final String CLIENT_ID = env("IROBOT_CLIENT_ID", "internet-box-gateway");
    static final String CLIENT_SECRET = env("IROBOT_CLIENT_SECRET", "secret");
    static final String MAP = "pmap-flat", MAP_VERSION = "v3";
    static final List<Map<String, String>> ROOMS = List.of(Map.of("id", "1", "name", "Kitchen"), Map.of("id", "2", "name", "Living room"),
            Map.of("id", "3", "name", "Bedroom"), Map.of("id", "4", "name", "Hall"));

    static final Set<String> codes = new HashSet<>(), accessTokens = new HashSet<>(), refreshTokens = new HashSet<>();
    static final Map<String, Robot> robots = new LinkedHashMap<>(Map.of("RB0A0C11", new Robot("RB0A0C11", "Roomba", "R980020")));

    /** A robot: on its base, cleaning, paused, or on its way back, as its commands leave it. */
    static class Robot {
        final String blid, name, sku;
        boolean ongoing, running, inside = true;
        long backAt, cleaningSince, cleanedBefore;
        int battery = 100;

        Robot(String blid, String name, String sku) {
            this.blid = blid;
            this.name = name;
            this.sku = sku;
        }

        long cleaned(long now) {
            return cleanedBefore + (running ? now - cleaningSince : 0);
        }

        void command(String command, long now) throws Refusal {
            switch (command) {
                case "start" -> {
                    cleanedBefore = 0;
                    cleaningSince = now;
                    ongoing = running = true;
                    inside = false;
                    backAt = 0;
                    battery = Math.max(20, battery - 5);
                }
                case "pause" -> {
                    cleanedBefore = cleaned(now);
                    running = false;
                }
                case "resume" -> {
                    if (!ongoing) throw new Refusal(409, "nothing to resume");
                    cleaningSince = now;
                    running = true;
                }
                case "stop" -> {
                    cleanedBefore = cleaned(now);
                    ongoing = running = false;
                }
                case "dock" -> {
                    cleanedBefore = cleaned(now);
                    running = false;
                    if (!inside) backAt = now + 8000;
                }
                default -> throw new Refusal(400, "unknown command " + command);
            }
        }

        Map<String, Object> state(long now) {
            if (backAt != 0 && now >= backAt) {
                inside = true;
                ongoing = false;
                backAt = 0;
            }
            long minutes = cleaned(now) / 60000;
            return Map.of("phase", Map.of("cleaning", Map.of("ongoing", ongoing, "running", running),
                            "dock", Map.of("inside", inside, "onWay", backAt != 0), "charge", Map.of("ongoing", inside && battery < 100, "error", false),
                            "stuck", false),
                    "battery", battery, "bin", "PRESENT", "cleaning_time", minutes, "cleaned_area", minutes * 2);
        }
    }

    record Reply(int code, String type, Map<String, String> headers, byte[] body) {}

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String error) {
            super(error);
            this.code = code;
        }
    }

    static synchronized Reply handle(String method, String path, Map<String, String> query, Map<String, String> headers, String body) throws Refusal {
        if (method.equals("GET") && path.equals("/oauth2/authorize")) {
            if (!CLIENT_ID.equals(query.get("client_id")) || query.get("redirect_uri") == null) throw new Refusal(400, "invalid_request");
            String code = token();
            codes.add(code);
            String to = query.get("redirect_uri") + "?code=" + code + (query.get("state") != null ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
            return new Reply(302, "text/plain", Map.of("Location", to), ("Signed in: the browser goes on to " + to + "\n").getBytes(StandardCharsets.UTF_8));
        }
        if (method.equals("POST") && path.equals("/oauth2/token")) {
            form(body, query);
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
            return json(200, Map.of("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", 3600));
        }
        String bearer = headers.getOrDefault("authorization", "");
        if (!bearer.startsWith("Bearer ") || !accessTokens.contains(bearer.substring(7))) throw new Refusal(401, "unauthorized");
        long now = System.currentTimeMillis();
        // the setting's second server (a test one) answers the same
        String[] parts = path.replaceFirst("^/test/", "/").split("/");
        if (method.equals("GET") && path.endsWith("/user/robots")) {
            List<Object> list = new ArrayList<>();
            robots.values().forEach(robot -> list.add(Map.of("blid", robot.blid, "name", robot.name, "sku", robot.sku, "model", "Roomba 980", "state", robot.state(now))));
            return json(200, Map.of("robots", list));
        }
        Robot robot = parts.length == 4 && parts[1].equals("robots") ? robots.get(parts[2]) : null;
        if (robot == null) throw new Refusal(404, "not_found");
        if (method.equals("GET") && parts[3].equals("smart_maps")) {
            List<Object> regions = new ArrayList<>();
            ROOMS.forEach(room -> regions.add(Map.of("id", room.get("id"), "name", room.get("name"), "region_type", "room")));
            Map<String, Object> header = Map.of("id", MAP, "create_time", 1700000000L, "learning_percentage", 100, "name", "Flat", "version", MAP_VERSION);
            return json(200, Map.of("pmaps", List.of(Map.of("smart_map_id", MAP, "active_smart_map_version_id", MAP_VERSION,
                    "active_pmapv_details", Map.of("pmap_id", MAP, "map_header", header, "regions", regions)))));
        }
        if (method.equals("POST") && parts[3].equals("commands")) {
            Map<?, ?> request = (Map<?, ?>) parse(body);
            String command = String.valueOf(request.get("command"));
            if (request.get("pmap_id") != null && !MAP.equals(request.get("pmap_id"))) throw new Refusal(400, "unknown map");
            robot.command(command, now);
            return json(200, Map.of("command", command, "status", "ok", "state", robot.state(now)));
        }
        throw new Refusal(404, "not_found");
    }

    static Reply json(int code, Object value) {
        return new Reply(code, "application/json", Map.of(), write(value).getBytes(StandardCharsets.UTF_8));
    }

    static String token() {
        return new java.math.BigInteger(128, RANDOM).toString(36);
    }

    static void form(String body, Map<String, String> query) {
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) query.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
        }
    }

    static String write(Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) return String.valueOf(value);
        if (value instanceof Map<?, ?> map) {
            StringJoiner out = new StringJoiner(",", "{", "}");
            new TreeMap<>(map).forEach((key, item) -> out.add(write(String.valueOf(key)) + ":" + write(item)));
            return out.toString();
        }
        if (value instanceof List<?> list) {
            StringJoiner out = new StringJoiner(",", "[", "]");
            list.forEach(item -> out.add(write(item)));
            return out.toString();
        }
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A command's JSON body: objects, arrays, strings, numbers, true/false/null. */
    static Object parse(String text) {
        int[] at = {0};
        return value(text.trim(), at);
    }

    static Object value(String text, int[] at) {
        while (Character.isWhitespace(text.charAt(at[0]))) at[0]++;
        char c = text.charAt(at[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            at[0]++;
            while (Character.isWhitespace(text.charAt(at[0]))) at[0]++;
            if (text.charAt(at[0]) == (c == '{' ? '}' : ']')) {
                at[0]++;
            } else {
                do {
                    if (c == '{') {
                        String key = (String) value(text, at);
                        while (text.charAt(at[0]) != ':') at[0]++;
                        at[0]++;
                        map.put(key, value(text, at));
                    } else {
                        list.add(value(text, at));
                    }
                    while (Character.isWhitespace(text.charAt(at[0]))) at[0]++;
                } while (text.charAt(at[0]++) == ',');
            }
            return c == '{' ? map : list;
        }
        if (c == '"') {
            StringBuilder out = new StringBuilder();
            for (at[0]++; (c = text.charAt(at[0]++)) != '"'; ) out.append(c == '\\' ? text.charAt(at[0]++) : c);
            return out.toString();
        }
        int start = at[0];
        while (at[0] < text.length() && ",}] \n\r\t".indexOf(text.charAt(at[0])) < 0) at[0]++;
        String word = text.substring(start, at[0]);
        return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : Double.valueOf(word);
    }

    static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) form(raw, query);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), query, headers, body);
        } catch (Refusal refusal) {
            reply = json(refusal.code, Map.of("error", refusal.getMessage()));
        } catch (RuntimeException e) {
            reply = json(400, Map.of("error", String.valueOf(e)));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body + " -> " + reply.code);
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("IROBOT_PORT", "8631"));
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
        System.out.println("iRobot cloud stand-in on 127.0.0.1:" + port);
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }
}
