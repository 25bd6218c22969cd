/*
 * Stand-in for the home-automation engine's Logitech driver: the part of the gateway that is registered with
 * the Logitech cloud as a client and signs the user in for the app, in the OAuth2 flow the app takes when the
 * engine's driver version supports it (HAEngineController.isLogitechOauth2Supported). It is not the engine:
 * it is written from the app's side of that flow (OAuth2VendorController, LogitechController), through the
 * engine's Redis:
 *   at start   SET gateway:logitech:oauth2:authorize_url, the cloud's sign-in page for this client (which
 *              the app opens in the browser, redirect internetbox://logitech), and
 *              gateway:logitech:circle_apikey, the client's API key (which the app sends with its API calls);
 *              SET again within a second whenever they are gone (the home's Redis seeded anew)
 *   gateway:logitech:oauth2:authorize_code set (the code the browser handed to the app): exchanged at the
 *              cloud's token endpoint with the client's id and secret; the tokens it answers are SET as
 *              gateway:logitech:oauth2:tokens {access_token,refresh_token,token_type}, a refusal as
 *              gateway:logitech:oauth2:failure_cause {value,reason}; the code goes
 *
 * Run: java stubs/logitech/LogitechGatewayStub.java   (env LOGITECH_URL, the cloud, default
 *      http://localhost:8621/; LOGITECH_CLIENT_ID, LOGITECH_CLIENT_SECRET, LOGITECH_API_KEY; REDIS_PORT)
 */
import java.io.*;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class LogitechGatewayStub {

    static final String KEYS = "gateway:logitech:";
    static final String CLOUD = env("LOGITECH_URL", "http://localhost:8621/");
    static final String CLIENT_ID = env("LOGITECH_CLIENT_ID", "gateway");

    public static void main(String[] args) throws Exception {
        Redis redis = new Redis(), subscriber = new Redis();
        subscriber.call("SUBSCRIBE", "__keyspace@0__:" + KEYS + "oauth2:authorize_code");
        String authorizeUrl = CLOUD + "identity/oauth2/authorize?client_id=" + enc(CLIENT_ID)
                + "&response_type=code&state=" + Long.toHexString(new Random().nextLong())
                + "&redirect_uri=" + enc("internetbox://logitech") + "&scope=" + enc("circle:activities,circle:accessories,circle:live,circle:summaries");
        publish(redis, authorizeUrl);
        // the driver's keys stay published when the home's Redis is seeded anew (a FLUSHALL wipes them)
        Redis keeper = new Redis();
        Thread keep = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(1000);
                    if (keeper.call("GET", KEYS + "oauth2:authorize_url") == null) publish(keeper, authorizeUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        keep.setDaemon(true);
        keep.start();
        System.out.println("Logitech driver stand-in listening");
        HttpClient client = HttpClient.newBuilder().proxy(HttpClient.Builder.NO_PROXY).build();
        String basic = "Basic " + Base64.getEncoder().encodeToString((CLIENT_ID + ":" + env("LOGITECH_CLIENT_SECRET", "secret")).getBytes(StandardCharsets.UTF_8));
        while (true) {
            if (!(subscriber.read() instanceof List<?> message) || !"set".equals(message.get(2))) continue;
            String code = (String) redis.call("GET", KEYS + "oauth2:authorize_code");
            if (code == null || code.isEmpty()) continue;
            HttpResponse<String> answer = client.send(HttpRequest.newBuilder(URI.create(CLOUD + "identity/oauth2/token?grant_type=authorization_code&code="
                            + enc(code) + "&redirect_uri=" + enc("internetbox://logitech")))
                    .header("Authorization", basic).POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
            System.out.println("code exchanged: " + answer.statusCode());
            redis.call("DEL", KEYS + "oauth2:authorize_code");
            if (answer.statusCode() == 200) {
                redis.call("SET", KEYS + "oauth2:tokens", answer.body());
            } else {
                redis.call("SET", KEYS + "oauth2:failure_cause", "{\"value\":\"token exchange failure\",\"reason\":\"" + answer.statusCode() + "\"}");
            }
        }
    }

    static void publish(Redis redis, String authorizeUrl) throws IOException {
        redis.call("SET", KEYS + "circle_apikey", env("LOGITECH_API_KEY", "key"));
        redis.call("SET", KEYS + "oauth2:authorize_url", authorizeUrl);
    }

    static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    // ---------------------------------------------------------------- Redis's protocol (RESP)
    static class Redis {
        final OutputStream out;
        final InputStream in;

        Redis() throws IOException {
            Socket socket = new Socket("127.0.0.1", Integer.parseInt(env("REDIS_PORT", "6379")));
            out = new BufferedOutputStream(socket.getOutputStream());
            in = new BufferedInputStream(socket.getInputStream());
        }

        Object call(String... args) throws IOException {
            out.write(("*" + args.length + "\r\n").getBytes(StandardCharsets.UTF_8));
            for (String arg : args) {
                byte[] bytes = arg.getBytes(StandardCharsets.UTF_8);
                out.write(("$" + bytes.length + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.flush();
            return read();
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
}
