/*
 * Stand-in for Spotify's accounts service, its token endpoint (spotify_api_uri in res/values:
 * http://localhost:8612/spotify/). It is not that service: it is written from the app's one call
 * (SpotifyInterface.getToken). POST api/token, form grant_type=authorization_code, code, redirect_uri,
 * with the app's client id and secret as Basic credentials: a code is taken once (the sign-in's code,
 * which the sign-in library's stand-in hands back), and answers a fresh token
 * {"access_token","token_type":"Bearer","expires_in":3600,"refresh_token"}; a code seen
 * before, or a request missing any of these, gets 400 {"error":"invalid_grant"|"invalid_request"}.
 * State is in memory.
 *
 * Run: java stubs/appserver/SpotifyStub.java [port]   (default 8612; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class SpotifyStub {

    static final SecureRandom RANDOM = new SecureRandom();
    static final Set<String> codesTaken = new HashSet<>();

    static void handle(HttpExchange ex) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        for (String kv : form.split("&")) {
            String[] pair = kv.split("=", 2);
            if (pair.length == 2) p.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + p.keySet());
        String reply;
        int code = 400;
        synchronized (SpotifyStub.class) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/spotify/api/token")) {
                code = 404;
                reply = "{\"error\":\"not_found\"}";
            } else if (!auth.startsWith("Basic ") || !"authorization_code".equals(p.get("grant_type"))
                    || p.getOrDefault("code", "").isEmpty() || p.getOrDefault("redirect_uri", "").isEmpty()) {
                reply = "{\"error\":\"invalid_request\"}";
            } else if (!codesTaken.add(p.get("code"))) {
                reply = "{\"error\":\"invalid_grant\"}";
            } else {
                code = 200;
                reply = String.format("{\"access_token\":\"%s\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"refresh_token\":\"%s\"}",
                        hex(24), hex(24));
            }
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : "8612");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SpotifyStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Spotify accounts stand-in on http://127.0.0.1:" + port + "/spotify/");
    }
}
