/*
 * Stand-in for the home-automation engine behind the NAS's Redis: the program that commands the home's
 * devices (it is not that engine; it stands in for it and the devices alike). It keeps no state of its
 * own: it reads and writes the Redis keys the app reads (device:<id>:meta|state:*, domain, scene:*,
 * newdevice:*), written from the app's own calls (RedisServerAPI, HAEngineController, the device models):
 *   device:<id>:command  {"name","args"}: the device does it, and reports it back as a device does: each
 *                        state key the command sets is SET and then PUBLISHed on device:<id>:state:<key>
 *   scene:command        {"name":"activate","args":{"scene_id"}}: the scene's commands (scene:<id>:commands)
 *                        run in turn: device commands as above, nested scenes, and delays
 *   newdevice:<domain>:<address>:add   the discovered device (its newdevice:...:info entry, the name the
 *                        app gives) becomes device:<id>:*, its entry goes, and its online state is published
 *                        (a speaker also gets its zone topology: itself the master, alone in its zone);
 *                        one added already reports itself online again, one not found fails (newdevice:feedback)
 *   device:<id>:command {"name":"upgrade","args":{"path","sum"}}: the device installs the image at path
 *                        and reports its new meta:fw_version (see upgrade)
 *   device:<id>:delete   every device:<id>:* key goes
 *   helper:tradfri:security_code {"auto"}: an IKEA gateway takes its security code (see securityCode)
 *   a Philips Hue bridge added, or told to authorize, is authorized (its link button taken as pressed)
 *   vendor accounts (see the vendors' part below): the authorization code the app hands on
 *                        (gateway:<vendor>:oauth2:authorize_code, published or set) becomes the account's tokens
 *                        (gateway:<vendor>:oauth2:tokens), the account's devices are discovered; Netatmo's and
 *                        iRobot's through their clouds (stubs/netatmo, stubs/irobot), a robot's commands too
 *   newdevice:*:*:test, other gateway:* and helper:*   heard (so the app's publish reaches the engine), nothing done
 *   a device whose keys another writes (the app, for a voice assistant it takes on: meta:* and state:online,
 *                        keyspace events) is reported online, once, when its class, address and online state
 *                        are written, as a device the engine added is (again for another address under the
 *                        same id: a reseeded home, whose flush tells of no key, gives the id out again)
 *   device:<id>:meta:geofencing:lat|lon   the home's position (the home address screen's): its sunrise and
 *                        sunset today and tomorrow, local time of this machine's zone, HH:mm, become
 *                        gateway:datetime:today|tomorrow:sunrise|sunset (see sun), again each midnight; none
 *                        while no position is set
 * It runs no rules or schedules.
 *
 * Run: java stubs/engine/EngineStub.java   (Redis on 127.0.0.1, env REDIS_PORT, default 6379)
 */
import java.io.*;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class EngineStub {

    static final String HOST = "127.0.0.1";
    static final int REDIS_PORT = Integer.parseInt(Optional.ofNullable(System.getenv("REDIS_PORT")).orElse("6379"));
    static final List<String> CHANNELS = List.of("device:*:command", "device:*:delete", "newdevice:*:*:add",
            "newdevice:*:*:test", "scene:command", "gateway:*", "helper:*",
            "__keyspace@0__:device:*:meta:*", "__keyspace@0__:device:*:state:online", "__keyspace@0__:gateway:*:oauth2:authorize_code");
    // a device command's argument -> the state key it sets: command name -> {argument, state key}
    static final Map<String, String[]> ONE_STATE = Map.ofEntries(
            Map.entry("relay", new String[]{"state", "relay"}), Map.entry("on", new String[]{"state", "on"}),
            Map.entry("led", new String[]{"state", "led_status"}), Map.entry("bri", new String[]{"bri", "bri"}),
            Map.entry("xyz", new String[]{"xyz", "color_xyz"}),
            Map.entry("privacy", new String[]{"enable", "privacy"}), Map.entry("motion", new String[]{"enable", "motion_detection"}),
            Map.entry("motion_params", new String[]{"value", "motion_detection_sens"}),
            Map.entry("record_video_on_motion", new String[]{"enable", "record_video"}),
            Map.entry("siren", new String[]{"status", "siren"}), Map.entry("videorecording", new String[]{"status", "recording"}),
            Map.entry("set_volume", new String[]{"volume", "group_volume"}), Map.entry("player_volume", new String[]{"volume", "volume"}),
            Map.entry("set_mode", new String[]{"mode", "mode"}));
    // the state a newly added device starts in, by class: {state key, value, ...} (a bulb reports its brightness as it is found)
    static final Map<String, String[]> FIRST_STATE = Map.of("switch", new String[]{"relay", "off"}, "bulb", new String[]{"on", "off", "bri", "100"},
            "speaker", new String[]{"player", "STOPPED"}, "camera", new String[]{"privacy", "off"});

    static Redis redis;
    // the devices written by another that were reported online: the address reported under each id
    static final Map<String, String> reported = new HashMap<>();

    public static void main(String[] args) throws Exception {
        redis = new Redis();
        Redis subscriber = new Redis();
        List<String> psubscribe = new ArrayList<>(List.of("PSUBSCRIBE"));
        psubscribe.addAll(CHANNELS);
        subscriber.send(psubscribe);
        System.out.println("engine stand-in listening on " + CHANNELS);
        while (true) {
            Object push = subscriber.read();
            if (push instanceof List<?> message && message.size() == 4 && "pmessage".equals(message.get(0))) {
                String channel = (String) message.get(2), data = (String) message.get(3);
                System.out.println(channel + " " + data);
                try {
                    handle(channel.split(":"), data);
                } catch (Exception e) {
                    System.out.println("  not done: " + e);
                }
            }
        }
    }

    static void handle(String[] channel, String data) throws Exception {
        if (Vendors.handle(channel, data)) return;
        if (channel[0].startsWith("__keyspace")) {
            String id = channel[2], key = "device:" + id + ":";
            if (data.equals("del") && channel[4].equals("class")) reported.remove(id);
            if (data.equals("set") && channel.length == 6 && channel[4].equals("geofencing") && channel[5].matches("lat|lon")) sun(id);
            List<?> written = (List<?>) redis.call("MGET", key + "meta:class", key + "meta:address", key + "state:online");
            if (data.equals("set") && !written.contains(null) && !written.get(1).equals(reported.put(id, (String) written.get(1)))) redis.call("PUBLISH", key + "state:online", (String) written.get(2));
        } else if (channel[0].equals("device") && channel[2].equals("command")) {
            Map<?, ?> command = (Map<?, ?>) Json.parse(data);
            command(channel[1], (String) command.get("name"), (Map<?, ?>) command.get("args"));
        } else if (channel[0].equals("device") && channel[2].equals("delete")) {
            delete(channel[1]);
        } else if (channel[0].equals("scene")) {
            Map<?, ?> command = (Map<?, ?>) Json.parse(data);
            if ("activate".equals(command.get("name"))) {
                String scene = text(((Map<?, ?>) command.get("args")).get("scene_id"));
                new Thread(() -> activate(scene, 0), "scene " + scene).start();
            }
        } else if (channel[0].equals("newdevice") && channel[3].equals("add")) {
            add(channel[1], channel[2], (Map<?, ?>) Json.parse(data));
        } else if (String.join(":", channel).equals("helper:tradfri:security_code")) {
            securityCode(text(((Map<?, ?>) Json.parse(data)).get("auto")));
        }
    }

    /** The device does the command; each state it reaches is SET and reported on its state channel. */
    static void command(String id, String name, Map<?, ?> args) {
        Map<String, String> states = new LinkedHashMap<>();
        args = args == null ? Map.of() : args;
        Map<?, ?> given = args;
        String[] one = ONE_STATE.get(name);
        if (one != null && args.containsKey(one[0])) {
            String value = text(args.get(one[0]));
            // start/stop answers as on/off
            states.put(one[1], value.equals("start") ? "on" : value.equals("stop") ? "off" : value);
        }
        switch (name) {
            case "all", "color", "mono" -> {
                if (args.containsKey("xyz")) states.put("color_xyz", text(args.get("xyz")));
                if (args.containsKey("state")) states.put("on", text(args.get("state")));
                if (args.containsKey("hsv")) {
                    String hsv = text(args.get("hsv"));
                    states.put("color", hsv);
                    states.put("mode", "color");
                    String[] parts = hsv.split(";");
                    if (parts.length == 3) states.put("bri", parts[2]);
                }
                if (args.containsKey("temp")) {
                    states.put("mono", text(args.get("temp")));
                    states.put("mode", "mono");
                }
                if (args.containsKey("bri")) states.put("bri", text(args.get("bri")));
            }
            case "authorize" -> bridgeAuthorized(id);
            case "upgrade" -> new Thread(() -> upgrade(id, text(given.get("path")), text(given.get("sum"))), "upgrade " + id).start();
            // a speaker alone in its zone: the group's volume is its own
            case "set_volume" -> {
                String zone = String.valueOf(redis.call("GET", "device:" + id + ":state:zone_topology"));
                if (states.containsKey("group_volume") && zone.contains("\"s\":[]")) states.put("volume", states.get("group_volume"));
            }
            case "play" -> states.put("player", "PLAYING");
            case "pause" -> states.put("player", "PAUSED_PLAYBACK");
            case "playpause" -> states.put("player", "PLAYING".equals(redis.call("GET", "device:" + id + ":state:player")) ? "PAUSED_PLAYBACK" : "PLAYING");
            default -> { }
        }
        states.forEach((key, value) -> {
            redis.call("SET", "device:" + id + ":state:" + key, value);
            redis.call("PUBLISH", "device:" + id + ":state:" + key, value);
        });
    }

    /**
     * The device fetches the image, checks its SHA-1 against the sum, installs it (a few seconds) and
     * reports the version the image's name gives (the app server stand-in names an image
     * <vendor>-<model>-<version>.bin); the app's start mark goes. A failed fetch or check installs nothing.
     */
    static void upgrade(String id, String path, String sum) {
        try {
            byte[] image = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(path)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body();
            String sha1 = HexFormat.of().formatHex(java.security.MessageDigest.getInstance("SHA-1").digest(image));
            String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.bin$", "");
            if (!sha1.equalsIgnoreCase(sum) || name.lastIndexOf('-') < 0) throw new IOException("image " + path + " is not " + sum);
            sleep(5000);
            redis.call("SET", "device:" + id + ":meta:fw_version", name.substring(name.lastIndexOf('-') + 1));
            redis.call("DEL", "device:" + id + ":state:fw_upgrade_started");
        } catch (Exception e) {
            System.out.println("  upgrade of " + id + " not done: " + e);
        }
    }

    /** Runs a scene's commands in turn: device commands, nested scenes (not itself again), delays in seconds. */
    static void activate(String scene, int depth) {
        Object commands = Json.parse(Optional.ofNullable((String) redis.call("GET", "scene:" + scene + ":commands")).orElse("[]"));
        for (Object item : (List<?>) commands) {
            Map<?, ?> command = (Map<?, ?>) item;
            Map<?, ?> args = command.get("args") instanceof Map<?, ?> map ? map : Map.of();
            switch (text(command.get("target"))) {
                case "device" -> command(text(command.get("id")), text(command.get("name")), args);
                case "scene" -> {
                    if (depth < 5) activate(text(args.get("scene_id")), depth + 1);
                }
                case "globalaction" -> {
                    if ("delay".equals(command.get("name"))) sleep(Long.parseLong(text(args.get("delay"))) * 1000);
                }
                default -> { }
            }
        }
    }

    /**
     * An IKEA gateway's security code ("<address>,<code>" when typed): the gateway checks it against the
     * one on its label (security_code in its newdevice entry). The right one adds the gateway with the
     * identity and key it generates for the engine (OK, "PSK generation success"); another is refused
     * ("Invalid security code"), both on newdevice:feedback.
     */
    @SuppressWarnings("unchecked")
    static void securityCode(String given) {
        String address = given.contains(",") ? given.substring(0, given.indexOf(',')) : null, code = given.substring(given.indexOf(',') + 1);
        for (Object key : (List<?>) redis.call("KEYS", "newdevice:TRADFRI:*:info")) {
            Map<String, Object> gateway = (Map<String, Object>) Json.parse((String) redis.call("GET", (String) key));
            if (!"bridge".equals(gateway.get("class")) || (address != null && !address.equals(gateway.get("address")))) continue;
            String at = text(gateway.get("address"));
            if (!code.equals(gateway.get("security_code"))) {
                redis.call("PUBLISH", "newdevice:feedback", "{\"address\":\"" + at + "\",\"status\":\"ERROR\",\"reason\":\"Invalid security code\"}");
                return;
            }
            String id = add("TRADFRI", at, Map.of());
            redis.call("SET", "device:" + id + ":meta:auth:identity", "engine-" + id);
            redis.call("SET", "device:" + id + ":meta:auth:psk", HexFormat.of().formatHex(new java.security.SecureRandom().generateSeed(8)));
            redis.call("PUBLISH", "newdevice:feedback", "{\"address\":\"" + at + "\",\"status\":\"OK\",\"reason\":\"PSK generation success\"}");
        }
    }

    /** A Hue bridge told to authorize the engine again: its link button is taken as pressed. */
    static void bridgeAuthorized(String id) {
        redis.call("SET", "device:" + id + ":state:authorized", "true");
        redis.call("PUBLISH", "device:" + id + ":state:authorized", "true");
    }

    /** The discovered device joins the home under a new id: its keys from its newdevice entry, then online. */
    @SuppressWarnings("unchecked")
    static String add(String domain, String address, Map<?, ?> request) {
        String entry = "newdevice:" + domain + ":" + address + ":info";
        String info = (String) redis.call("GET", entry);
        if (info == null) {
            // not (or no longer) discovered: already added, it reports itself online again; else the add fails
            for (Object key : (List<?>) redis.call("KEYS", "device:*:meta:address")) {
                if (address.equals(redis.call("GET", (String) key))) {
                    redis.call("PUBLISH", ((String) key).replace(":meta:address", ":state:online"), "true");
                    return null;
                }
            }
            redis.call("PUBLISH", "newdevice:feedback", "{\"address\":\"" + address + "\",\"status\":\"ERROR\",\"reason\":\"device not found\"}");
            return null;
        }
        Map<String, Object> device = new LinkedHashMap<>((Map<String, Object>) Json.parse(info));
        // the name the app gives (none for a bridge: it keeps its own)
        if (request.get("name") != null && !"".equals(request.get("name"))) device.put("name", request.get("name"));
        String id = newId();
        reported.put(id, text(device.get("address")));
        for (String meta : List.of("class", "vendor", "name", "model", "capabilities", "address", "ip", "fw_version")) {
            if (device.get(meta) != null) redis.call("SET", "device:" + id + ":meta:" + meta, text(device.get(meta)));
        }
        redis.call("SET", "device:" + id + ":domain", text(device.getOrDefault("domain", domain)));
        String[] first = FIRST_STATE.getOrDefault(text(device.get("class")), new String[0]);
        for (int i = 0; i < first.length; i += 2) redis.call("SET", "device:" + id + ":state:" + first[i], first[i + 1]);
        // a speaker found on its own is the master of its own zone, with no other speaker in it
        if ("speaker".equals(device.get("class"))) redis.call("SET", "device:" + id + ":state:zone_topology", "{\"m\":\"" + id + "\",\"s\":[]}");
        redis.call("SET", "device:" + id + ":state:online", "true");
        redis.call("DEL", entry);
        // a Hue bridge lets the engine in once its link button is pressed, as the wizard asks: taken as pressed
        if ("bridge".equals(device.get("class")) && "philips".equals(device.get("vendor"))) redis.call("SET", "device:" + id + ":state:authorized", "true");
        redis.call("PUBLISH", "device:" + id + ":state:online", "true");
        return id;
    }

    // the device whose position was set last (the gateway): its sun times are made again each midnight
    static String home;

    /**
     * The sun times at the device's position for today and tomorrow (NOAA's general solar position
     * formulas: fractional year, equation of time, declination; the sun's centre 0.833 degrees below the
     * horizon), in this machine's time zone; a day the sun does not rise or set on gets none.
     */
    static synchronized void sun(String id) {
        String lat = (String) redis.call("GET", "device:" + id + ":meta:geofencing:lat"), lon = (String) redis.call("GET", "device:" + id + ":meta:geofencing:lon");
        if (lat == null || lon == null) return;
        if (home == null) new Thread(() -> {
            while (true) {
                java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
                sleep(java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).toMillis() + 1000);
                sun(home);
            }
        }, "sun").start();
        home = id;
        java.time.LocalDate today = java.time.LocalDate.now();
        for (String day : List.of("today", "tomorrow")) {
            java.time.LocalDate date = day.equals("today") ? today : today.plusDays(1);
            double y = 2 * Math.PI / (date.isLeapYear() ? 366 : 365) * (date.getDayOfYear() - 1);
            double equation = 229.18 * (0.000075 + 0.001868 * Math.cos(y) - 0.032077 * Math.sin(y) - 0.014615 * Math.cos(2 * y) - 0.040849 * Math.sin(2 * y));
            double declination = 0.006918 - 0.399912 * Math.cos(y) + 0.070257 * Math.sin(y) - 0.006758 * Math.cos(2 * y) + 0.000907 * Math.sin(2 * y)
                    - 0.002697 * Math.cos(3 * y) + 0.00148 * Math.sin(3 * y);
            double phi = Math.toRadians(Double.parseDouble(lat));
            double hourAngle = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(declination)) - Math.tan(phi) * Math.tan(declination)));
            for (String event : List.of("sunrise", "sunset")) {
                // minutes after midnight UTC
                double minutes = 720 - 4 * (Double.parseDouble(lon) + (event.equals("sunrise") ? hourAngle : -hourAngle)) - equation;
                String key = "gateway:datetime:" + day + ":" + event;
                if (Double.isNaN(minutes)) {
                    redis.call("DEL", key);
                } else {
                    java.time.ZonedDateTime at = date.atStartOfDay(java.time.ZoneOffset.UTC).plusSeconds(Math.round(minutes * 60)).withZoneSameInstant(java.time.ZoneId.systemDefault());
                    redis.call("SET", key, String.format("%02d:%02d", at.getHour(), at.getMinute()));
                }
            }
        }
    }

    /** The next free id after the home's devices', as <n>-1. */
    static String newId() {
        int last = 200;
        for (Object key : (List<?>) redis.call("KEYS", "device:*:meta:class")) {
            String number = ((String) key).split(":")[1].split("-")[0];
            if (number.matches("\\d+")) last = Math.max(last, Integer.parseInt(number));
        }
        return (last + 1) + "-1";
    }

    /** Every key of the device goes, its name first (the app drops the device when its name goes). */
    static void delete(String id) {
        List<String> keys = new ArrayList<>();
        for (Object key : (List<?>) redis.call("KEYS", "device:" + id + ":*")) keys.add((String) key);
        if (keys.isEmpty()) return;
        keys.sort(Comparator.comparing(key -> !key.endsWith(":meta:name")));
        keys.add(0, "DEL");
        redis.call(keys.toArray(new String[0]));
    }

    static String text(Object value) {
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return value == null ? "" : value.toString();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
        }
    }

    // ---------------------------------------------------------------- vendors' accounts and clouds
    /**
     * The engine's drivers for the vendors whose accounts sign in by OAuth2 (Netatmo, iRobot, Sonos,
     * Gigaset). The app hands on the code the browser brought back (published on, or set as,
     * gateway:<vendor>:oauth2:authorize_code); the driver exchanges it at the vendor's cloud (Netatmo's
     * and iRobot's stand-ins, NETATMO_URL and IROBOT_URL, as the client NETATMO_CLIENT_ID/IROBOT_CLIENT_ID)
     * and sets the tokens as gateway:<vendor>:oauth2:tokens, or a refusal as its failure_cause. Sonos's and
     * Gigaset's sign-in services have no stand-in: any code the run hands on counts as granted, and the
     * driver makes the tokens. Then it discovers the account's devices (newdevice:<DOMAIN>:<address>:info):
     * the Netatmo station's modules (getstationsdata), the iRobot robots (user/robots); Sonos's and
     * Gigaset's are found on the LAN (seeded), and announced again. Netatmo's "discover" command discovers again; an added
     * module reports its readings, an added robot its state. A robot's commands go to the iRobot cloud, and the robot's state it
     * answers is reported (state:phase, battery, bin, cleaning_time, cleaned_area), again on the app's
     * helper:irobot:refresh and when a robot sent to its base should be there. Gigaset's request for a new
     * login address gets a fresh one. Logitech's account has its own stand-in (stubs/logitech).
     */
    static class Vendors {
        static final Map<String, String> CLOUDS = Map.of("netatmo", env("NETATMO_URL", "http://localhost:8630/"),
                "irobot", env("IROBOT_URL", "http://localhost:8631/"));
        static final java.net.http.HttpClient HTTP = java.net.http.HttpClient.newBuilder().proxy(java.net.http.HttpClient.Builder.NO_PROXY).build();

        /** True when the message is a vendor's, and was done here. */
        static boolean handle(String[] channel, String data) throws Exception {
            String key = String.join(":", channel).replaceFirst("^__keyspace@0__:", "");
            String[] part = key.split(":");
            if (part[0].equals("gateway") && key.endsWith(":oauth2:authorize_code")) {
                if (channel[0].startsWith("__keyspace")) {
                    // set by the app: the code is the key's value (Logitech's driver takes its own)
                    if (!data.equals("set") || part[1].equals("logitech")) return true;
                    data = (String) redis.call("GET", key);
                    if (data == null || data.isEmpty()) return true;
                    redis.call("DEL", key);
                }
                signIn(part[1], data);
            } else if (key.equals("gateway:gigaset:oauth2:requestnewloginurl")) {
                String url = (String) redis.call("GET", "gateway:gigaset:oauth2:authorize_url");
                if (url != null) redis.call("SET", "gateway:gigaset:oauth2:authorize_url", url.replaceFirst("state=[^&]*", "state=" + token()));
            } else if (key.equals("gateway:netatmo:command") && data.contains("discover")) {
                discover("netatmo");
            } else if (key.equals("helper:irobot:refresh")) {
                refreshRobots();
            } else if (part[0].equals("newdevice") && part[3].equals("add") && (part[1].equals("NETATMO") || part[1].equals("IROBOT"))) {
                String id = add(part[1], part[2], (Map<?, ?>) Json.parse(data));
                if (id != null && part[1].equals("NETATMO")) readings(id);
                if (id != null && part[1].equals("IROBOT")) refreshRobots();
            } else if (part[0].equals("device") && part[2].equals("command") && "IROBOT".equals(redis.call("GET", "device:" + part[1] + ":domain"))) {
                Map<?, ?> command = (Map<?, ?>) Json.parse(data);
                robotCommand(part[1], text(command.get("name")), command.get("args") instanceof Map<?, ?> args ? args : Map.of());
            } else {
                return false;
            }
            return true;
        }

        static void signIn(String vendor, String code) throws Exception {
            String tokens, cloud = CLOUDS.get(vendor);
            if (cloud != null) {
                String client = env(vendor.toUpperCase() + "_CLIENT_ID", "internet-box-gateway");
                String form = "grant_type=authorization_code&code=" + enc(code) + "&client_id=" + enc(client)
                        + "&client_secret=" + enc(env(vendor.toUpperCase() + "_CLIENT_SECRET", "secret")) + "&redirect_uri=" + enc("internetbox://" + vendor);
                var answer = HTTP.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(cloud + "oauth2/token"))
                        .header("Content-Type", "application/x-www-form-urlencoded").POST(java.net.http.HttpRequest.BodyPublishers.ofString(form)).build(),
                        java.net.http.HttpResponse.BodyHandlers.ofString());
                System.out.println("  " + vendor + " code exchanged: " + answer.statusCode());
                if (answer.statusCode() != 200) {
                    redis.call("SET", "gateway:" + vendor + ":oauth2:failure_cause", "{\"value\":\"authorization failure\",\"reason\":\"" + answer.statusCode() + "\"}");
                    return;
                }
                tokens = answer.body();
            } else {
                tokens = "{\"access_token\":\"" + token() + "\",\"refresh_token\":\"" + token() + "\",\"token_type\":\"Bearer\"}";
            }
            redis.call("SET", "gateway:" + vendor + ":oauth2:tokens", tokens);
            discover(vendor);
        }

        /** The account's devices not yet in the home become newdevice entries. */
        static void discover(String vendor) throws Exception {
            List<Map<String, Object>> found = new ArrayList<>();
            if (vendor.equals("netatmo")) {
                for (Object item : (List<?>) ((Map<?, ?>) cloud("netatmo", "GET", "api/getstationsdata", null).get("body")).get("devices")) {
                    Map<?, ?> station = (Map<?, ?>) item;
                    found.add(module(station, null));
                    for (Object module : (List<?>) station.get("modules")) found.add(module((Map<?, ?>) module, text(station.get("_id"))));
                }
            } else if (vendor.equals("irobot")) {
                for (Object item : (List<?>) cloud("irobot", "GET", "user/robots", null).get("robots")) {
                    Map<?, ?> robot = (Map<?, ?>) item;
                    found.add(new LinkedHashMap<>(Map.of("address", text(robot.get("blid")), "class", "cleaningrobot", "vendor", "iRobot",
                            "model", text(robot.get("model")), "domain", "IROBOT", "name", text(robot.get("name")), "capabilities", "[\"maps\"]")));
                }
            }
            if (found.isEmpty()) {
                // found on the LAN: their entries are announced again once the account is in (the app drops
                // its list of Sonos speakers found when the sign-in comes back, and searches again)
                new Thread(() -> {
                    sleep(2000);
                    for (Object key : (List<?>) redis.call("KEYS", "newdevice:" + vendor.toUpperCase() + ":*:info")) {
                        redis.call("SET", (String) key, (String) redis.call("GET", (String) key));
                    }
                }, "announce " + vendor).start();
            }
            for (Map<String, Object> device : found) {
                if (deviceAt(text(device.get("address"))) == null) {
                    redis.call("SET", "newdevice:" + device.get("domain") + ":" + device.get("address") + ":info", write(device));
                }
            }
        }

        static Map<String, Object> module(Map<?, ?> module, String station) {
            Map<String, Object> device = new LinkedHashMap<>(Map.of("address", text(module.get("_id")), "class", "sensor", "vendor", "Netatmo",
                    "model", text(module.get("type")), "domain", "NETATMO", "name", text(module.get("module_name"))));
            if (station != null) device.put("parentaddr_api", station);
            return device;
        }

        /** An added Netatmo module's readings, from its station's data, and its station. */
        static void readings(String id) throws Exception {
            String address = (String) redis.call("GET", "device:" + id + ":meta:address");
            for (Object item : (List<?>) ((Map<?, ?>) cloud("netatmo", "GET", "api/getstationsdata", null).get("body")).get("devices")) {
                Map<?, ?> station = (Map<?, ?>) item;
                List<Object> modules = new ArrayList<>(List.of(station));
                modules.addAll((List<?>) station.get("modules"));
                for (Object one : modules) {
                    Map<?, ?> module = (Map<?, ?>) one;
                    if (!text(module.get("_id")).equals(address)) continue;
                    if (module != station) redis.call("SET", "device:" + id + ":meta:parentaddr_api", text(station.get("_id")));
                    Map<String, String> states = new LinkedHashMap<>();
                    ((Map<?, ?>) module.get("dashboard_data")).forEach((name, value) -> states.put(name.toString().toLowerCase(), text(value)));
                    report(id, states);
                }
            }
        }

        static void robotCommand(String id, String name, Map<?, ?> args) throws Exception {
            Map<String, Object> request = new LinkedHashMap<>(Map.of("command", name, "initiator", "engine"));
            if (args.get("pmap_id") != null) request.put("pmap_id", text(args.get("pmap_id")));
            if (args.get("regions") instanceof List<?> regions) {
                List<Object> ids = new ArrayList<>();
                regions.forEach(region -> ids.add(Map.of("region_id", text(region))));
                request.put("regions", ids);
            }
            String address = (String) redis.call("GET", "device:" + id + ":meta:address");
            robotState(id, (Map<?, ?>) cloud("irobot", "POST", "robots/" + address + "/commands", write(request)).get("state"));
            if (name.equals("dock")) {
                new Thread(() -> {
                    sleep(9000);
                    try {
                        refreshRobots();
                    } catch (Exception e) {
                        System.out.println("  robots not refreshed: " + e);
                    }
                }, "dock " + id).start();
            }
        }

        static void refreshRobots() throws Exception {
            for (Object item : (List<?>) cloud("irobot", "GET", "user/robots", null).get("robots")) {
                String id = deviceAt(text(((Map<?, ?>) item).get("blid")));
                if (id != null) robotState(id, (Map<?, ?>) ((Map<?, ?>) item).get("state"));
            }
        }

        static void robotState(String id, Map<?, ?> state) {
            Map<String, String> states = new LinkedHashMap<>();
            state.forEach((name, value) -> states.put(name.toString(), value instanceof Map<?, ?> ? write(value) : text(value)));
            report(id, states);
        }

        /** Each state is SET and published, as the device reports it. */
        static void report(String id, Map<String, String> states) {
            states.forEach((name, value) -> {
                redis.call("SET", "device:" + id + ":state:" + name, value);
                redis.call("PUBLISH", "device:" + id + ":state:" + name, value);
            });
        }

        /** The id of the home's device at this address, or null. */
        static String deviceAt(String address) {
            for (Object key : (List<?>) redis.call("KEYS", "device:*:meta:address")) {
                if (address.equals(redis.call("GET", (String) key))) return ((String) key).split(":")[1];
            }
            return null;
        }

        /** A call to the vendor's cloud with the account's access token; its JSON answer. */
        static Map<?, ?> cloud(String vendor, String method, String path, String body) throws Exception {
            Map<?, ?> tokens = (Map<?, ?>) Json.parse(Optional.ofNullable((String) redis.call("GET", "gateway:" + vendor + ":oauth2:tokens")).orElse("{}"));
            var answer = HTTP.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(CLOUDS.get(vendor) + path))
                    .header("Authorization", "Bearer " + text(tokens.get("access_token"))).header("Content-Type", "application/json")
                    .method(method, body == null ? java.net.http.HttpRequest.BodyPublishers.noBody() : java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString());
            if (answer.statusCode() != 200) throw new IOException(vendor + " " + path + ": " + answer.statusCode() + " " + answer.body());
            return (Map<?, ?>) Json.parse(answer.body());
        }

        static String write(Object value) {
            if (value == null || value instanceof Boolean) return String.valueOf(value);
            if (value instanceof Number) return text(value);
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

        static String token() {
            return new java.math.BigInteger(128, new java.security.SecureRandom()).toString(36);
        }

        static String enc(String text) {
            return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
        }

        static String env(String name, String fallback) {
            String value = System.getenv(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    // ---------------------------------------------------------------- Redis's protocol (RESP)
    static class Redis {
        final Socket socket;
        final OutputStream out;
        final InputStream in;

        Redis() throws IOException {
            socket = new Socket(HOST, REDIS_PORT);
            out = socket.getOutputStream();
            in = new BufferedInputStream(socket.getInputStream());
        }

        synchronized Object call(String... args) {
            try {
                send(List.of(args));
                return read();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        void send(List<String> args) throws IOException {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            request.writeBytes(("*" + args.size() + "\r\n").getBytes(StandardCharsets.UTF_8));
            for (String arg : args) {
                byte[] bytes = arg.getBytes(StandardCharsets.UTF_8);
                request.writeBytes(("$" + bytes.length + "\r\n").getBytes(StandardCharsets.UTF_8));
                request.writeBytes(bytes);
                request.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(request.toByteArray());
            out.flush();
        }

        /** One reply: a string, a number, null, or a list of them; an error throws. */
        Object read() throws IOException {
            String line = line();
            String rest = line.substring(1);
            switch (line.charAt(0)) {
                case '+': return rest;
                case '-': throw new IOException(rest);
                case ':': return Long.parseLong(rest);
                case '$': {
                    int length = Integer.parseInt(rest);
                    if (length < 0) return null;
                    byte[] bytes = in.readNBytes(length + 2);
                    return new String(bytes, 0, length, StandardCharsets.UTF_8);
                }
                case '*': {
                    int count = Integer.parseInt(rest);
                    List<Object> items = new ArrayList<>();
                    for (int i = 0; i < count; i++) items.add(read());
                    return items;
                }
                default: throw new IOException("Not RESP: " + line);
            }
        }

        String line() throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != '\n'; ) {
                if (b < 0) throw new EOFException("Redis went away");
                if (b != '\r') line.write(b);
            }
            return line.toString(StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- JSON
    static class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.at != text.length()) throw new IllegalArgumentException("Not JSON: " + text);
            return value;
        }

        Object value() {
            space();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                space();
                if (text.charAt(at) == '}') { at++; return map; }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') throw new IllegalArgumentException("Not JSON at " + at);
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (text.charAt(at) == ']') { at++; return list; }
                do {
                    list.add(value());
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') throw new IllegalArgumentException("Not JSON at " + at);
                return list;
            }
            if (c == '"') return string();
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

        String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c; (c = text.charAt(at++)) != '"'; ) {
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> { out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; }
                    default -> out.append(e);
                }
            }
            return out.toString();
        }

        void expect(char c) {
            if (text.charAt(at++) != c) throw new IllegalArgumentException("Not JSON at " + (at - 1) + ": " + text);
        }

        void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }
    }
}
