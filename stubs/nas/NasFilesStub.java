/*
 * Stand-in for the NAS's file service, as the app reaches it through the NAS tunnel (stubs/nas/NasTunnelStub
 * hands it every request that names no other service). It is not the NAS's software: it is written from the
 * app's own calls (DeviceRetrofitInterface, UploadFileTask, UploadController, DownloadFileAsyncTask, DLNA) and
 * works on a real folder of this machine (NAS_FILES_DIR, default target/nas-files), whose top-level folders
 * are the NAS's disks. Every answer is computed from that folder:
 *   GET /                              the disks (t 6)
 *   GET /<disk>/<path>                 a folder's entries (t 4 folder, 8 file; s size, mt modified, seconds),
 *                                      or a file's bytes (Range: one part, 206); ?action=thumbnail and
 *                                      ?transport=stream give the file itself
 *   GET <path>?action=mkdir|unlink|rmdir[&recursive=1]
 *       <path>?action=rename&replace=0|1&to=<path on the same disk>[&transport=stream]
 *       <path>?action=move&replace=0&to=</disk/path>
 *                                      {"result": errno (0, 2 ENOENT, 13 EACCES, 17 EEXIST, ...)}; a stream
 *                                      move reports its end ({"status": "success", "progress": 100})
 *   GET <path>?action=create, POST <path>?action=write&offset=N (the body written at N)
 *                                      {"hc": 200}, one key a line as the NAS writes it
 *   GET /DLNA/<id>?SERVICE=DLNA        the media server's views, from the files' types (extensions):
 *                                      Pictures, Music, Videos, each with its All and Folders views (the
 *                                      folders that hold the medium's files), Music
 *                                      with Artist and Album (from the songs' tags: a WAV's INFO list, an
 *                                      MP3's ID3v1); paged (offset), sorted by +dc:title or -dc:date;
 *                                      an item's orig is its path, served as above (?service=dlna&id=...)
 * Run: java stubs/nas/NasFilesStub.java [folder]   (NAS_FILES_PORT, default 8609; listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class NasFilesStub {
    static final int PAGE = 50;
    static final List<String> PICTURES = List.of("jpg", "jpeg", "png", "gif", "bmp", "webp");
    static final List<String> MUSIC = List.of("mp3", "m4a", "wav", "ogg", "wma", "flac");
    static final List<String> VIDEOS = List.of("mp4", "m4v", "3gp", "mov", "avi", "mkv", "mpg", "mpeg", "wmv");
    /** DLNA's media: letter of its ids, name, extensions, views (id suffix and name). */
    static final Map<String, String[]> MEDIA = new LinkedHashMap<>();
    static {
        MEDIA.put("P", new String[]{"Pictures", "all", "All Pictures", "dir", "Folders"});
        MEDIA.put("M", new String[]{"Music", "all", "All Music", "artist", "Artist", "album", "Album", "dir", "Folders"});
        MEDIA.put("V", new String[]{"Videos", "all", "All Videos", "dir", "Folders"});
    }
    static Path root;

    record Reply(int code, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int code, Map<String, Object> value, boolean lines) {
            return new Reply(code, "application/json", Json.write(value, lines).getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    static Reply handle(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body) throws IOException {
        if (path.startsWith("/DLNA/") && "DLNA".equals(query.get("SERVICE"))) {
            return Dlna.list(path.substring("/DLNA/".length()), query);
        }
        Path target = resolve(path);
        if (target == null) {
            return Reply.json(403, Map.of("status", "ERROR", "errorCode", "EACCES"), false);
        }
        String action = query.get("action");
        if (action != null && !action.equals("thumbnail")) {
            return action(action, path, target, query, body);
        }
        if (query.containsKey("cancel")) {
            return Reply.json(200, Map.of("result", 0), false);
        }
        if (Files.isDirectory(target)) {
            return listing(entries(target, target.equals(root)), 0, query);
        }
        if (Files.isRegularFile(target)) {
            return bytes(target, headers.get("range"));
        }
        return Reply.json(404, Map.of("status", "ERROR", "errorCode", "ENOENT"), false);
    }

    /** The path under the folder, its parts decoded; null for one that leaves it. */
    static Path resolve(String path) {
        Path target = root;
        for (String part : path.split("/")) {
            if (part.equals("..") || part.equals(".")) return null;
            if (!part.isEmpty()) target = target.resolve(part);
        }
        return target;
    }

    // ---------------------------------------------------------------- listings and bytes
    static List<Map<String, Object>> entries(Path folder, boolean disks) throws IOException {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Path child : children(folder)) {
            boolean dir = Files.isDirectory(child);
            if (disks && !dir) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("n", name(child));
            entry.put("t", disks ? 6 : dir ? 4 : 8);
            if (disks) {
                entry.put("l", name(child));
                entry.put("icon", "USB");
            }
            if (!dir) entry.put("s", Files.size(child));
            entry.put("mt", Files.getLastModifiedTime(child).toMillis() / 1000);
            entries.add(entry);
        }
        return entries;
    }

    static Reply listing(List<Map<String, Object>> entries, int offset, Map<String, String> query) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "OK");
        reply.put("resultCode", 200);
        reply.put("systemUpdateId", updateId());
        reply.put("totalEntries", entries.size());
        reply.put("entries", entries.subList(Math.min(offset, entries.size()), query.containsKey("offset") ? Math.min(offset + PAGE, entries.size()) : entries.size()));
        return Reply.json(200, reply, false);
    }

    /** Changes whenever something in the folder does: the latest modification, in seconds. */
    static int updateId() throws IOException {
        try (Stream<Path> all = Files.walk(root)) {
            return (int) (all.mapToLong(p -> p.toFile().lastModified()).max().orElse(0) / 1000);
        }
    }

    static Reply bytes(Path file, String range) throws IOException {
        long size = Files.size(file);
        String name = name(file).toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = Files.probeContentType(file);
        if (type == null) {
            type = PICTURES.contains(ext) ? "image/" + ext : MUSIC.contains(ext) ? "audio/" + ext : VIDEOS.contains(ext) ? "video/" + ext : "application/octet-stream";
        }
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring(6).split(",")[0].split("-", 2);
            long from = fromTo[0].isEmpty() ? Math.max(0, size - Long.parseLong(fromTo[1])) : Long.parseLong(fromTo[0]);
            long to = fromTo[0].isEmpty() || fromTo[1].isEmpty() ? size - 1 : Math.min(Long.parseLong(fromTo[1]), size - 1);
            if (from >= size || from > to) {
                return new Reply(416, type, new byte[0], Map.of("Content-Range", "bytes */" + size));
            }
            byte[] part = new byte[(int) (to - from + 1)];
            try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
                in.seek(from);
                in.readFully(part);
            }
            return new Reply(206, type, part, Map.of("Content-Range", "bytes " + from + "-" + to + "/" + size, "Accept-Ranges", "bytes"));
        }
        return new Reply(200, type, Files.readAllBytes(file), Map.of("Accept-Ranges", "bytes"));
    }

    // ---------------------------------------------------------------- file operations
    static Reply action(String action, String path, Path target, Map<String, String> query, byte[] body) {
        Map<String, Object> reply = new LinkedHashMap<>();
        int result = 0;
        try {
            switch (action) {
                case "mkdir":
                    Files.createDirectory(target);
                    break;
                case "unlink":
                    if (Files.isDirectory(target)) throw new FileSystemException("EISDIR");
                    Files.delete(target);
                    break;
                case "rmdir":
                    if (!Files.isDirectory(target)) throw Files.exists(target) ? new FileSystemException("ENOTDIR") : new NoSuchFileException(path);
                    if ("1".equals(query.get("recursive"))) {
                        try (Stream<Path> all = Files.walk(target)) {
                            for (Path p : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
                        }
                    } else {
                        Files.delete(target);
                    }
                    break;
                case "rename":
                case "move": {
                    // a rename's destination is a path on the source's disk; a move's names its disk
                    String to = query.getOrDefault("to", "");
                    String disk = root.relativize(target).getName(0).toString();
                    Path destination = resolve(action.equals("rename") ? disk + "/" + to : to);
                    if (destination == null || target.equals(root)) throw new AccessDeniedException(to);
                    if (!Files.exists(target)) throw new NoSuchFileException(path);
                    if (Files.exists(destination) && !"1".equals(query.get("replace"))) throw new FileAlreadyExistsException(to);
                    Files.move(target, destination, StandardCopyOption.REPLACE_EXISTING);
                    if ("stream".equals(query.get("transport"))) {
                        reply.put("status", "success");
                        reply.put("progress", 100);
                    }
                    break;
                }
                case "create":
                case "write":
                    return Reply.json(200, Map.of("hc", write(action, target, query, body)), true);
                default:
                    return Reply.json(400, Map.of("result", 22, "error", "EINVAL: " + action), true);
            }
        } catch (NoSuchFileException e) {
            result = 2;
        } catch (AccessDeniedException e) {
            result = 13;
        } catch (FileAlreadyExistsException e) {
            result = 17;
        } catch (DirectoryNotEmptyException e) {
            result = 39;
        } catch (IOException e) {
            result = 5;
            reply.put("error", String.valueOf(e.getMessage()));
        }
        reply.put("result", result);
        return Reply.json(200, reply, true);
    }

    /** An upload's steps: create (an empty file), then write each block at its offset. */
    static int write(String action, Path target, Map<String, String> query, byte[] body) {
        try {
            if (action.equals("create")) {
                Files.write(target, new byte[0]);
                return 200;
            }
            if (!Files.isRegularFile(target)) return 404;
            try (RandomAccessFile out = new RandomAccessFile(target.toFile(), "rw")) {
                out.seek(Long.parseLong(query.getOrDefault("offset", "0")));
                out.write(body);
            }
            return 200;
        } catch (NoSuchFileException e) {
            return 404;
        } catch (IOException | NumberFormatException e) {
            return 500;
        }
    }

    // ---------------------------------------------------------------- DLNA
    static class Dlna {
        /**
         * Ids: 0 the root; a medium's letter; <letter>.<view>; <letter>.dir/<disk>/<path> a folder,
         * <letter>.artist/<name>, <letter>.album/<name> a group; <letter>.item/<path> an item.
         */
        static Reply list(String id, Map<String, String> query) throws IOException {
            List<Map<String, Object>> entries = new ArrayList<>();
            String letter = id.substring(0, 1);
            String[] medium = MEDIA.get(letter);
            int slash = id.indexOf('/');
            String view = slash < 0 ? id.substring(Math.min(2, id.length())) : id.substring(2, slash);
            String rest = slash < 0 ? null : id.substring(slash + 1);
            if (id.equals("0")) {
                MEDIA.forEach((key, names) -> entries.add(container(key, names[0], id)));
            } else if (medium == null) {
                return Reply.json(404, Map.of("status", "ERROR", "errorCode", "NO_SUCH_OBJECT"), false);
            } else if (view.isEmpty()) {
                for (int i = 1; i < medium.length; i += 2) entries.add(container(letter + "." + medium[i], medium[i + 1], id));
            } else if (view.equals("dir")) {
                Path folder = rest == null ? root : resolve(rest);
                if (folder == null || !Files.isDirectory(folder)) return Reply.json(404, Map.of("status", "ERROR", "errorCode", "NO_SUCH_OBJECT"), false);
                for (Path child : children(folder)) {
                    if (Files.isDirectory(child) && holds(letter, child)) {
                        Map<String, Object> entry = container(letter + ".dir/" + relative(child), name(child), id);
                        if (rest == null) {
                            entry.put("t", 6);
                            entry.put("icon", "USB");
                        }
                        entries.add(entry);
                    } else if (rest != null && is(letter, child)) {
                        entries.add(item(letter, child, id));
                    }
                }
            } else {
                // all, artist, album: every item of the medium on every disk, grouped by a tag
                List<Path> items = new ArrayList<>();
                try (Stream<Path> all = Files.walk(root)) {
                    all.filter(p -> Files.isRegularFile(p) && !relative(p).contains("/.") && !name(p).startsWith(".") && is(letter, p)).forEach(items::add);
                }
                Map<String, Map<String, Object>> groups = new TreeMap<>();
                for (Path file : items) {
                    Map<String, Object> entry = item(letter, file, id);
                    String group = view.equals("all") ? null : (String) entry.get(view);
                    if (group == null || group.equals(rest)) {
                        entries.add(entry);
                    } else if (rest == null) {
                        Map<String, Object> container = groups.computeIfAbsent(group, g -> container(letter + "." + view + "/" + g, g, id));
                        if (view.equals("album")) container.put("artist", entry.get("artist"));
                    }
                }
                if (rest == null && !view.equals("all")) {
                    entries.clear();
                    entries.addAll(groups.values());
                }
            }
            if ("-dc:date".equals(query.get("sort"))) {
                entries.sort(Comparator.comparing((Map<String, Object> e) -> (Long) e.getOrDefault("mt", 0L)).reversed());
            } else {
                entries.sort(Comparator.comparing((Map<String, Object> e) -> (Integer) e.get("t") == 8).thenComparing(e -> ((String) e.get("n")).toLowerCase()));
            }
            return listing(entries, Integer.parseInt(query.getOrDefault("offset", "0")), query);
        }

        static Map<String, Object> container(String id, String name, String parent) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("n", name);
            entry.put("t", 4);
            entry.put("id", id);
            entry.put("parent_id", parent);
            return entry;
        }

        static Map<String, Object> item(String letter, Path file, String parent) throws IOException {
            Map<String, Object> entry = new LinkedHashMap<>();
            String path = relative(file);
            entry.put("n", name(file));
            entry.put("t", 8);
            entry.put("s", Files.size(file));
            entry.put("mt", Files.getLastModifiedTime(file).toMillis() / 1000);
            entry.put("id", letter + ".item/" + path);
            entry.put("parent_id", parent);
            entry.put("orig", path);
            if (letter.equals("P")) entry.put("thumb", path);
            if (letter.equals("M")) entry.putAll(Tags.read(file));
            return entry;
        }

        /** Whether a folder holds the medium's files, in it or below (a folder view lists only those). */
        static boolean holds(String letter, Path folder) throws IOException {
            try (Stream<Path> all = Files.walk(folder)) {
                return all.anyMatch(p -> Files.isRegularFile(p) && is(letter, p));
            }
        }

        static boolean is(String letter, Path file) {
            String name = name(file).toLowerCase();
            String ext = name.substring(name.lastIndexOf('.') + 1);
            return (letter.equals("P") ? PICTURES : letter.equals("M") ? MUSIC : VIDEOS).contains(ext);
        }
    }

    /** A song's artist and album: a WAV's LIST INFO chunk (IART, IPRD) or an MP3's ID3v1 tag; "Unknown" else. */
    static class Tags {
        static Map<String, Object> read(Path file) throws IOException {
            String artist = null, album = null;
            byte[] data = Files.readAllBytes(file);
            String name = name(file).toLowerCase();
            if (name.endsWith(".wav") && data.length > 12) {
                for (int at = 12; at + 8 <= data.length; ) {
                    String chunk = new String(data, at, 4, StandardCharsets.ISO_8859_1);
                    int size = le(data, at + 4);
                    if (chunk.equals("LIST") && new String(data, at + 8, 4, StandardCharsets.ISO_8859_1).equals("INFO")) {
                        for (int sub = at + 12; sub + 8 <= Math.min(at + 8 + size, data.length); ) {
                            String key = new String(data, sub, 4, StandardCharsets.ISO_8859_1);
                            int length = le(data, sub + 4);
                            String value = new String(data, sub + 8, Math.min(length, data.length - sub - 8), StandardCharsets.UTF_8).replace("\0", "").trim();
                            if (key.equals("IART")) artist = value;
                            if (key.equals("IPRD")) album = value;
                            sub += 8 + length + (length & 1);
                        }
                    }
                    at += 8 + size + (size & 1);
                }
            } else if (data.length >= 128 && new String(data, data.length - 128, 3, StandardCharsets.ISO_8859_1).equals("TAG")) {
                artist = new String(data, data.length - 95, 30, StandardCharsets.ISO_8859_1).replace("\0", "").trim();
                album = new String(data, data.length - 65, 30, StandardCharsets.ISO_8859_1).replace("\0", "").trim();
            }
            return Map.of("artist", artist == null || artist.isEmpty() ? "Unknown" : artist, "album", album == null || album.isEmpty() ? "Unknown" : album);
        }

        static int le(byte[] data, int at) {
            return (data[at] & 0xff) | (data[at + 1] & 0xff) << 8 | (data[at + 2] & 0xff) << 16 | (data[at + 3] & 0xff) << 24;
        }
    }

    // ---------------------------------------------------------------- helpers
    static List<Path> children(Path folder) throws IOException {
        try (Stream<Path> list = Files.list(folder)) {
            return list.sorted(Comparator.comparing(p -> name(p).toLowerCase())).collect(Collectors.toList());
        }
    }

    static String name(Path path) {
        return path.getFileName().toString();
    }

    static String relative(Path path) {
        return root.relativize(path).toString().replace(File.separatorChar, '/');
    }

    /** JSON: compact, or one key a line with tabs (as the NAS writes its upload replies). */
    static class Json {
        static String write(Object value, boolean lines) {
            if (value == null) return "null";
            if (value instanceof Number || value instanceof Boolean) return value.toString();
            if (value instanceof Map<?, ?> map) {
                StringJoiner out = lines ? new StringJoiner(",\n", "{\n", "\n}") : new StringJoiner(",", "{", "}");
                map.forEach((key, item) -> out.add((lines ? "\t" : "") + write(key, false) + (lines ? ":\t" : ":") + write(item, false)));
                return out.toString();
            }
            if (value instanceof List<?> list) {
                StringJoiner out = new StringJoiner(",", "[", "]");
                list.forEach(item -> out.add(write(item, false)));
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
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            Reply reply;
            try {
                reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
                        headers, exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), Map.of());
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            exchange.getResponseBody().write(reply.body);
        }
    }

    static String env(String name, String fallback) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(env("NAS_FILES_PORT", "8609"));
        root = Paths.get(args.length > 0 ? args[0] : env("NAS_FILES_DIR", "target/nas-files")).toAbsolutePath().normalize();
        Files.createDirectories(root);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", NasFilesStub::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("NAS files stand-in on 127.0.0.1:" + port + " over " + root);
    }
}
