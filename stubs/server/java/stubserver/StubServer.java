/*
 * Stand-in for the app's backend server (not available): a small in-memory HTTP server (JDK HttpServer)
 * answering the calls of com.ralvifen.ji.http.HttpApi and the two OkHttpUtils uploads as the app
 * calls them, in the reply envelope {status_code, message, data} with success 200 in the body.
 * Users, SMS codes (printed to the log in place of an SMS gateway), tokens, favourites, balances, orders,
 * uploads and tasks live in memory; the style catalogue comes from stubserver/styles.json.
 * The AI renderer is a plain stand-in: clone training, portrait generation, voice training and video
 * synthesis finish after a few polls of the status calls, with placeholder media made in code and served
 * here under media/ (solid-colour PNG, a short sine-tone WAV, and an "mp4" that is only an ftyp box: it
 * carries the video/mp4 type but is not playable).
 * Payment is a billing stand-in: orders stay unpaid; only credit(), a test's own call, adds to a balance.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    /** One call as the server received it: method, path (relative, as in HttpApi) and its query, form and multipart fields (file parts as their file name). */
    public record Received(String method, String path, Map<String, String> fields) {}

    /** An answer a test sets for a route's next call. */
    private record Given(int httpCode, String body) {}

    /** Calls the app makes without a token (header absent or exactly "Bearer "). */
    private static final Set<String> PUBLIC = Set.of("POST sms/code/", "POST user/register/");
    /** Calls the app also makes logged out; answered with default data when no token is sent. */
    private static final Set<String> ANONYMOUS = Set.of("GET home_page/banner/", "GET inifinite/styles/", "GET inifinite/style_types/", "GET system/get_app_version",
            "GET user/guide_page/", "GET sms/generate_notify/", "GET sms/generate_remain_time/", "GET upload/picturelist/",
            "GET user/balance/", "GET video/demo/");
    private static final String[] GUIDE_KEYS = {"create_clone", "digital_clone", "dynamic_clone", "home_page"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, BiFunction<Req, User, Object>> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Received> received = new ArrayList<>();
    private final Map<String, Given> once = new HashMap<>();
    private int seq;
    private int pollsToComplete = 3;

    private StubServer(int port) throws IOException {
        catalog = loadCatalog();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        addRoutes();
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    /** The URL the app's BASE_URL must hold: the server answers at the root, like the production base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to this phone by sms/code/ (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Billing stand-in: adds gold to the account of this phone (made if it does not exist yet). No call of the app does this. */
    public synchronized void credit(String phone, int gold) {
        userFor(phone).balance += gold;
    }

    /** How many polls of the status calls a renderer task needs before it completes (default 3; applies to tasks started later). */
    public synchronized void pollsToComplete(int polls) {
        pollsToComplete = Math.max(1, polls);
    }

    /** Test-only: the app version system/get_app_version offers from now on (download url and release text). */
    public synchronized void appVersion(int version, String url, String text) {
        catalog.app_version.version = version;
        catalog.app_version.url = url;
        catalog.app_version.text = text;
    }

    /** Set by a test's own call: the next call of the route (e.g. "GET video/list/") gets this HTTP code and JSON body instead. */
    public synchronized void answerOnce(String route, int httpCode, String body) {
        once.put(route, new Given(httpCode, body));
    }

    /** The API calls received so far, oldest first (media fetches left out). */
    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Stub server running at " + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int httpCode;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = parse(exchange);
            String key = r.method + " " + r.path;
            if (r.path.startsWith("media/") && r.method.equals("GET")) {
                Upload media = media(r.path.substring(6));
                httpCode = media == null ? 404 : 200;
                out = media == null ? json(envelope(404, "Not Found", null)) : media.bytes;
                if (media != null) type = media.type;
            } else {
                synchronized (this) {
                    received.add(new Received(r.method, r.path, r.fieldsForLog()));
                    BiFunction<Req, User, Object> route = routes.get(key);
                    User user = r.token == null || r.token.isEmpty() ? null : tokens.get(r.token);
                    boolean badToken = r.token != null && !r.token.isEmpty() && user == null;
                    Given given = once.remove(key);
                    if (given != null) {
                        httpCode = given.httpCode();
                        out = given.body().getBytes(StandardCharsets.UTF_8);
                    } else if (route == null) {
                        httpCode = 404;
                        out = json(envelope(404, "Not Found", null));
                    } else if (!PUBLIC.contains(key) && (badToken || (user == null && !ANONYMOUS.contains(key)))) {
                        httpCode = 401;
                        out = json(envelope(401, "身份认证信息未提供或已失效", null));
                    } else {
                        httpCode = 200;
                        out = json(route.apply(r, PUBLIC.contains(key) ? null : user));
                    }
                }
                System.out.println("[StubServer] " + key + " -> " + httpCode);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpCode = 500;
            out = json(envelope(500, "服务器错误: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static byte[] json(Object value) {
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status_code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return envelope(200, message, data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return envelope(code, message, null);
    }

    /** A JSON object from key, value pairs, keys in order. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static final class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static final class Req {
        String method, path, token, contentType = "";
        byte[] body;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        /** A form or multipart field, else a query parameter; "" when absent. */
        String p(String key) {
            String value = form.containsKey(key) ? form.get(key) : query.get(key);
            return value == null ? "" : value;
        }

        Part file(String name) {
            for (Part part : files) if (part.name.equals(name)) return part;
            return files.isEmpty() ? null : files.get(0);
        }

        Map<String, String> fieldsForLog() {
            Map<String, String> all = new LinkedHashMap<>(query);
            all.putAll(form);
            for (Part part : files) all.merge(part.name, part.filename, (a, b) -> a + "," + b);
            if (contentType.startsWith("application/json")) all.put("json", new String(body, StandardCharsets.UTF_8));
            return all;
        }
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        r.path = URLDecoder.decode(r.path, StandardCharsets.UTF_8);
        decodeForm(exchange.getRequestURI().getRawQuery(), r.query);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) r.token = auth.startsWith("Bearer") ? auth.substring(6).trim() : auth.trim();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        r.contentType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        try (InputStream in = exchange.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        if (r.contentType.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (boundary.find()) parseMultipart(r, boundary.group(1));
        } else if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        }
        return r;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Parts without a filename are text fields (the app sends them with Content-Type multipart/form-data); the others are files. */
    private static void parseMultipart(Req r, String boundary) {
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headersAt = start + 2;
            int contentAt = indexOf(body, headerEnd, headersAt);
            if (contentAt < 0) break;
            int next = indexOf(body, delimiter, contentAt + 4);
            if (next < 0) break;
            String headers = new String(body, headersAt, contentAt - headersAt, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, contentAt + 4, Math.max(contentAt + 4, next - 2));
            String name = headerValue(headers, "name"), filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename == null) r.form.put(name, new String(content, StandardCharsets.UTF_8));
                else r.files.add(new Part(name, filename, content));
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** One page (page from 1, page_size default 10) of a list already in display order. */
    private static <T> List<T> page(List<T> list, Req r) {
        int page = Math.max(1, toInt(r.p("page"), 1));
        int size = Math.min(100, Math.max(1, toInt(r.p("page_size"), 10)));
        long from = (long) (page - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---------------------------------------------------------------- catalogue (styles.json)

    private static final class Catalog {
        List<Category> categories = new ArrayList<>();
        List<Style> styles = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        Recharge recharge = new Recharge();
        AppVersion app_version = new AppVersion();
        String voice_text = "";
    }

    private static final class Category {
        int id;
        String name;
    }

    private static final class Style {
        int id, category_id, price, hot;
        String style_name, style_type, description, label = "", created = "", color = "95A5A6";
        double image_weight, style_weight;
    }

    private static final class Banner {
        int style_id, order;
        String desc = "", color = "7F8C8D";
        boolean clickable;
    }

    private static final class Recharge {
        int multiple;
        List<Plan> plans = new ArrayList<>();
    }

    private static final class Plan {
        int id, gold, give_gold;
        float amount;
    }

    private static final class AppVersion {
        int version;
        String url = "", text = "";
    }

    private static Catalog loadCatalog() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("styles.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/server/resources/stubserver/styles.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Catalog.class);
        }
    }

    private Style style(int id) {
        for (Style style : catalog.styles) if (style.id == id) return style;
        return null;
    }

    private String png(String color) {
        return baseUrl() + "media/png/" + color + ".png";
    }

    private boolean free(Style s) {
        return "free".equals(s.label) || "limited_free".equals(s.label);
    }

    /** In lists: "free", "limited_free" or "" (no badge); in the detail also "unlock" / "unlocked" for this user. */
    private String labelStatus(Style s, User u, boolean detail) {
        if (free(s) || !detail) return free(s) ? s.label : "";
        return u != null && u.unlocked.containsKey(s.id) ? "unlocked" : "unlock";
    }

    private int hot(Style s) {
        int favourites = 0;
        for (User user : users.values()) for (Fav fav : user.favourites) if (fav.styleId == s.id) favourites++;
        return s.hot + favourites;
    }

    private Map<String, Object> styleDetail(Style s, User u) {
        boolean favourited = false;
        if (u != null) for (Fav fav : u.favourites) favourited |= fav.styleId == s.id;
        String label = labelStatus(s, u, true);
        return obj("id", s.id, "style_type", s.style_type, "style_url", png(s.color), "description", s.description,
                "style_name", s.style_name, "image_weight", s.image_weight, "style_weight", s.style_weight,
                "is_free", "free".equals(s.label), "need_unlock", "unlock".equals(label), "is_favorited", favourited,
                "label_status", label, "price", s.price);
    }

    // ---------------------------------------------------------------- state

    private final class User {
        final int id = ++seq;
        final String phone;
        String username, avatar = "";
        int balance;
        final Map<String, Integer> guide = new LinkedHashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>(), orders = new ArrayList<>();
        final List<Fav> favourites = new ArrayList<>();
        final Map<Integer, String> unlocked = new LinkedHashMap<>();
        final List<Clone> clones = new ArrayList<>();
        final List<History> histories = new ArrayList<>();
        final List<Voice> voices = new ArrayList<>();
        final List<Video> videos = new ArrayList<>();
        final List<Job> news = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
            username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            for (String key : GUIDE_KEYS) guide.put(key, 0);
        }

        Clone selected() {
            for (Clone clone : clones) if (clone.selected) return clone;
            return null;
        }

        List<Job> jobs() {
            List<Job> jobs = new ArrayList<>(clones);
            jobs.addAll(histories);
            jobs.addAll(voices);
            jobs.addAll(videos);
            return jobs;
        }
    }

    private static final class Fav {
        final int id, styleId;
        final String created = now();

        Fav(int id, int styleId) {
            this.id = id;
            this.styleId = styleId;
        }
    }

    private User userFor(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    /** A renderer task: done after `needed` polls of the status calls that report it. */
    private abstract class Job {
        final String type, start = now();
        final int needed = pollsToComplete;
        final User owner;
        int polls;
        boolean done;
        String end = "";

        Job(String type, User owner) {
            this.type = type;
            this.owner = owner;
        }

        abstract String id();

        abstract String alias();

        abstract void finish();

        void poll() {
            if (done || ++polls < needed) return;
            done = true;
            end = now();
            finish();
            owner.news.add(this);
        }

        String estimate() {
            int seconds = Math.max(0, needed - polls) * 15;
            return done ? "0分0秒" : (seconds / 60) + "分" + (seconds % 60) + "秒";
        }
    }

    private final class Clone extends Job {
        final String key = "clone" + (++seq), name;
        final List<String> pictures;
        boolean selected;
        String modelName;

        Clone(User owner, String name, List<String> pictures) {
            super("clone", owner);
            this.name = name;
            this.pictures = pictures;
        }

        String id() {
            return done ? modelName : key;
        }

        String alias() {
            return name;
        }

        void finish() {
            modelName = "model_" + key;
        }
    }

    private final class History extends Job {
        final String id = String.valueOf(++seq), styleName, taskKey = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        final int nums;
        final List<String> results = new ArrayList<>();

        History(User owner, String styleName, int nums) {
            super("picture", owner);
            this.styleName = styleName;
            this.nums = nums;
        }

        String id() {
            return id;
        }

        String alias() {
            return styleName;
        }

        void finish() {
            for (int i = 0; i < nums; i++) results.add(png(String.format("%06X", (Integer.parseInt(id) * 0x9E3779 + i * 0x51A3F7) & 0xFFFFFF)));
        }
    }

    private final class Voice extends Job {
        final int id = ++seq, duration;
        final String alias, create = now();
        String voiceUrl;

        Voice(User owner, String alias, String voiceUrl, int duration) {
            super("voice", owner);
            this.alias = alias;
            this.voiceUrl = voiceUrl;
            this.duration = duration;
        }

        String id() {
            return String.valueOf(id);
        }

        String alias() {
            return alias;
        }

        /** The trained voice's sample (renderer stand-in: a tone). */
        void finish() {
            voiceUrl = baseUrl() + "media/tone/" + id + ".wav";
        }

        Map<String, Object> json() {
            return obj("id", id, "alias", alias, "voice_url", voiceUrl, "duration", duration, "create_time", create,
                    "is_train", done, "train_status", done ? 2 : 1, "type", 0);
        }
    }

    private final class Video extends Job {
        final String id = String.valueOf(++seq), imageUrl, text, create = now();
        final Voice voice;
        String videoUrl = "";

        Video(User owner, String imageUrl, Voice voice, String text) {
            super("video", owner);
            this.imageUrl = imageUrl;
            this.voice = voice;
            this.text = text;
        }

        String id() {
            return id;
        }

        String alias() {
            return voice.alias;
        }

        void finish() {
            videoUrl = baseUrl() + "media/video/" + id + ".mp4";
        }
    }

    private static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Keeps an uploaded file and returns the absolute URL the server serves it at. */
    private String store(Part part) {
        Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(part.filename);
        String extension = ext.find() ? ext.group(1).toLowerCase(Locale.ROOT) : "bin";
        String type = switch (extension) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "webp" -> "image/webp";
            case "gif" -> "image/gif";
            case "mp3" -> "audio/mpeg";
            case "wav" -> "audio/wav";
            case "m4a", "aac" -> "audio/mp4";
            case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        };
        String name = (++seq) + "." + extension;
        uploads.put(name, new Upload(type, part.bytes));
        return baseUrl() + "media/upload/" + name;
    }

    private synchronized Upload media(String name) {
        Matcher color = Pattern.compile("png/([0-9A-Fa-f]{6})\\.png").matcher(name);
        if (color.matches()) return new Upload("image/png", pngBytes(Integer.parseInt(color.group(1), 16)));
        Matcher tone = Pattern.compile("tone/(\\d{1,9})\\.wav").matcher(name);
        if (tone.matches()) return new Upload("audio/wav", wavBytes(220 + Integer.parseInt(tone.group(1)) % 40 * 20));
        if (name.matches("(video/\\d{1,9}|demo)\\.mp4")) return new Upload("video/mp4", MP4);
        return name.startsWith("upload/") ? uploads.get(name.substring(7)) : null;
    }

    // ---------------------------------------------------------------- placeholder media made in code

    /** An ftyp box and an empty free box: typed as mp4, not a playable video. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    /** A 64x64 PNG of one solid colour. */
    static byte[] pngBytes(int rgb) {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (1 + size * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        try {
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                deflater.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream stream = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        stream.writeInt(data.length);
        stream.write(typeBytes);
        stream.write(data);
        stream.writeInt((int) crc.getValue());
    }

    /** Half a second of a sine tone, 8 kHz 16-bit mono WAV. */
    static byte[] wavBytes(int hertz) {
        int samples = 4000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.ISO_8859_1));
        wav.put("fmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (Math.sin(2 * Math.PI * hertz * i / 8000.0) * 8000));
        return wav.array();
    }

    // ---------------------------------------------------------------- routes (paths exactly as HttpApi has them)

    private void addRoutes() {
        routes.put("POST sms/code/", this::sendCode);
        routes.put("POST user/register/", this::register);
        routes.put("GET user/guide_page/", (r, u) -> ok("获取引导页配置成功", guideList(u)));
        routes.put("PATCH user/guide_page/", this::setGuide);
        routes.put("POST user/updateusername/", this::rename);
        routes.put("GET user/cancel_account/", this::cancelAccount);
        routes.put("GET user/balance/", (r, u) -> ok("获取余额成功", String.valueOf(u == null ? 0 : u.balance)));
        routes.put("POST user/user_feedback/", (r, u) -> addNote(r, u, u.feedback, "反馈提交成功"));
        routes.put("GET user/user_feedback/", (r, u) -> ok("获取反馈列表成功", newestFirst(u.feedback)));
        routes.put("POST user/user_report/", (r, u) -> addNote(r, u, u.reports, "举报提交成功"));
        routes.put("GET user/user_report/", (r, u) -> ok("获取举报列表成功", newestFirst(u.reports)));
        routes.put("POST upload/avatar/", this::uploadAvatar);
        routes.put("GET home_page/banner/", this::banner);
        routes.put("GET inifinite/styles/", this::styles);
        routes.put("GET inifinite/style_types/", this::styleTypes);
        routes.put("GET inifinite/picDescriptions/", this::picDescriptions);
        routes.put("POST inifinite/favorite/", this::favorite);
        routes.put("GET inifinite/listfavorite/", this::listFavorite);
        routes.put("POST upload/pictures/", this::uploadPictures);
        routes.put("GET upload/picturelist/", this::pictureList);
        routes.put("POST upload/picturestatus/", this::pictureStatus);
        routes.put("POST upload/delpicture/", this::deletePicture);
        routes.put("POST inifinite/generatePortraits/", this::generatePortraits);
        routes.put("POST inifinite/monitorgenerate/", this::monitorGenerate);
        routes.put("GET inifinite/histories/", this::histories);
        routes.put("POST inifinite/deleteHistories/", this::deleteHistory);
        routes.put("GET voice/user_voice_text/", (r, u) -> ok("获取朗读文案成功", catalog.voice_text));
        routes.put("POST voice/user_voice/", this::uploadVoice);
        routes.put("GET voice/user_voice/", this::voiceList);
        routes.put("DELETE voice/user_voice/", this::deleteVoice);
        routes.put("GET video/demo/", (r, u) -> ok("获取示例成功", obj("video_url", baseUrl() + "media/demo.mp4", "image_url", png("34495E"))));
        routes.put("POST video/synthesis/", this::synthesis);
        routes.put("DELETE video/synthesis/", this::deleteVideo);
        routes.put("GET video/list/", this::videoList);
        routes.put("GET sms/generate_notify/", this::generateNotify);
        routes.put("GET sms/generate_remain_time/", this::remainTime);
        routes.put("POST orders/purchase", this::purchase);
        routes.put("GET orders/picture_purchase_list", this::purchaseList);
        routes.put("GET payment/get_recharge_list", this::rechargeList);
        routes.put("GET payment/get_alipay_url", this::alipay);
        routes.put("GET payment/get_wxpay", this::wxpay);
        routes.put("GET system/get_app_version", (r, u) -> ok("获取版本成功", obj("version", catalog.app_version.version,
                "url", catalog.app_version.url, "text", catalog.app_version.text)));
    }

    // -- account and user

    private Object sendCode(Req r, User u) {
        String phone = r.p("phone").trim();
        if (!phone.matches("1[3-9]\\d{9}")) return fail(400, "手机号格式不正确");
        int digits = 4 + random.nextInt(3);
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object register(Req r, User none) {
        String phone = r.p("phone").trim();
        String code = codes.get(phone);
        if (code == null || !code.equals(r.p("phone_code").trim())) return fail(400, "验证码错误");
        codes.remove(phone);
        User u = userFor(phone);
        String access = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(access, u);
        Clone selected = u.selected();
        return ok("登录成功", obj("username", u.username, "access", access, "refresh", Long.toHexString(random.nextLong()),
                "avatar", u.avatar, "phone", u.phone, "is_first_generate_clone", u.clones.isEmpty(),
                "model_name", selected == null ? null : selected.modelName));
    }

    /** In the order the app reads by index: create_clone, digital_clone, dynamic_clone, home_page, then any other key set. */
    private List<Object> guideList(User u) {
        List<Object> list = new ArrayList<>();
        if (u == null) for (String key : GUIDE_KEYS) list.add(obj("key", key, "value", 0));
        else u.guide.forEach((key, value) -> list.add(obj("key", key, "value", value)));
        return list;
    }

    private Object setGuide(Req r, User u) {
        String key = r.p("key").trim();
        int value = toInt(r.p("value"), -1);
        if (key.isEmpty() || value < 0) return fail(400, "参数错误");
        u.guide.put(key, value);
        return ok("引导页配置修改成功", guideList(u));
    }

    private Object rename(Req r, User u) {
        String name = r.p("username").trim();
        if (name.isEmpty()) return fail(400, "用户名不能为空");
        if (name.codePointCount(0, name.length()) > 16) return fail(400, "用户名不能超过16个字");
        u.username = name;
        return ok("修改成功", null);
    }

    private Object cancelAccount(Req r, User u) {
        users.remove(u.phone);
        tokens.values().removeIf(owner -> owner == u);
        return ok("账号已注销", null);
    }

    private Object addNote(Req r, User u, List<Map<String, Object>> into, String message) {
        String content = r.p("content").trim();
        if (content.isEmpty()) return fail(400, "内容不能为空");
        into.add(obj("content", content, "create_time", now(), "status", "未处理", "user", u.id));
        return ok(message, null);
    }

    private Object uploadAvatar(Req r, User u) {
        Part file = r.file("file");
        if (file == null || file.bytes.length == 0) return fail(400, "请选择图片");
        u.avatar = store(file);
        return ok("头像上传成功", obj("url", u.avatar));
    }

    // -- home, styles, favourites

    private Object banner(Req r, User u) {
        List<Object> list = new ArrayList<>();
        List<Banner> banners = new ArrayList<>(catalog.banners);
        banners.sort(Comparator.comparingInt(b -> b.order));
        for (Banner b : banners) {
            Style s = style(b.style_id);
            list.add(obj("url", png(s == null ? b.color : s.color), "is_clickable", b.clickable && s != null, "desc", b.desc,
                    "order", b.order, "base_style_model", s == null ? null : styleDetail(s, u)));
        }
        return ok("获取轮播图成功", list);
    }

    private Object styles(Req r, User u) {
        List<Style> list = new ArrayList<>(catalog.styles);
        String base = r.p("base_model"), category = r.p("category_id");
        if (!base.isEmpty()) list.removeIf(s -> !base.equals(s.style_type));
        if (!category.isEmpty() && !category.equals("all")) list.removeIf(s -> !category.equals(String.valueOf(s.category_id)));
        if (flag(r, "is_free")) list.removeIf(s -> !"free".equals(s.label));
        if (flag(r, "is_limit_free")) list.removeIf(s -> !"limited_free".equals(s.label));
        if (flag(r, "latest")) list.sort(Comparator.comparing((Style s) -> s.created).reversed());
        if (flag(r, "is_hot")) list.sort(Comparator.comparingInt(this::hot).reversed());
        List<Object> data = new ArrayList<>();
        for (Style s : list) {
            data.add(obj("id", s.id, "style_name", s.style_name, "style_url", png(s.color), "price", s.price,
                    "label_status", labelStatus(s, u, false)));
        }
        return ok(data.isEmpty() ? "暂无相关风格" : "获取风格成功", data);
    }

    private static boolean flag(Req r, String key) {
        return r.p(key).equals("1") || r.p(key).equalsIgnoreCase("true");
    }

    private Object styleTypes(Req r, User u) {
        List<Object> data = new ArrayList<>();
        for (Category c : catalog.categories) data.add(obj("id", c.id, "name", c.name));
        return ok("获取风格分类成功", data);
    }

    private Object picDescriptions(Req r, User u) {
        Style s = style(toInt(r.p("id"), -1));
        if (s == null) return fail(404, "风格不存在");
        return ok("获取风格详情成功", List.of(styleDetail(s, u)));
    }

    private Object favorite(Req r, User u) {
        Style s = style(toInt(r.p("style_id"), -1));
        if (s == null) return fail(404, "风格不存在");
        if (u.favourites.removeIf(fav -> fav.styleId == s.id)) return ok("取消收藏成功", null);
        u.favourites.add(new Fav(++seq, s.id));
        return ok("收藏成功", null);
    }

    private Object listFavorite(Req r, User u) {
        List<Object> data = new ArrayList<>();
        for (Fav fav : newestFirst(u.favourites)) {
            Style s = style(fav.styleId);
            data.add(obj("id", fav.id, "style", obj("id", s.id, "style_name", s.style_name, "description", s.description,
                            "style_url", png(s.color), "style_type", s.style_type, "is_favorited", true,
                            "style_weight", s.style_weight, "image_weight", s.image_weight),
                    "user", obj("username", u.username, "phone", u.phone, "avatar", u.avatar), "created_at", fav.created));
        }
        return ok(data.isEmpty() ? "暂无收藏" : "获取收藏列表成功", data);
    }

    // -- clone pictures

    private Object uploadPictures(Req r, User u) {
        String name = r.p("name").trim();
        if (name.isEmpty()) return fail(400, "请输入分身名称");
        List<String> urls = new ArrayList<>();
        for (Part part : r.files) if (part.bytes.length > 0) urls.add(store(part));
        if (urls.isEmpty()) return fail(400, "请上传图片");
        Clone clone = new Clone(u, name, urls);
        clone.selected = u.selected() == null;
        u.clones.add(clone);
        return ok("上传成功，分身训练中", obj("phone", u.phone, "urls", obj(clone.key, urls)));
    }

    private Object pictureList(Req r, User u) {
        List<Object> entries = new ArrayList<>();
        if (u != null) {
            for (Clone clone : u.clones) {
                clone.poll();
                List<Object> pictures = new ArrayList<>();
                for (String url : clone.pictures) pictures.add(obj("pic_url", url, "status", clone.selected ? 1 : 0));
                entries.add(obj("key", clone.key, "name", clone.name, "status", clone.done ? "2" : "1",
                        "model_name", clone.modelName, "estimate", clone.estimate(), "pictures", pictures));
            }
        }
        Clone selected = u == null ? null : u.selected();
        return ok("获取分身列表成功", obj("model_name", selected == null || selected.modelName == null ? "" : selected.modelName,
                "img_arr", entries));
    }

    private Clone clone(User u, String key) {
        for (Clone clone : u.clones) if (clone.key.equals(key)) return clone;
        return null;
    }

    private Object pictureStatus(Req r, User u) {
        Clone chosen = clone(u, r.p("key"));
        if (chosen == null) return fail(404, "分身不存在");
        boolean select = r.p("status").equals("1");
        if (select) for (Clone clone : u.clones) clone.selected = false;
        chosen.selected = select;
        return ok("设置成功", null);
    }

    private Object deletePicture(Req r, User u) {
        Clone gone = clone(u, r.p("key"));
        if (gone == null) return fail(404, "分身不存在");
        u.clones.remove(gone);
        u.news.remove(gone);
        if (gone.selected && !u.clones.isEmpty()) u.clones.get(u.clones.size() - 1).selected = true;
        return ok("删除成功", null);
    }

    // -- portraits

    private Object generatePortraits(Req r, User u) {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return fail(400, "参数格式错误");
        }
        String lora = body.has("lora") && !body.get("lora").isJsonNull() ? body.get("lora").getAsString() : "";
        boolean trained = false;
        for (Clone clone : u.clones) trained |= clone.done && lora.equals(clone.modelName);
        if (!trained) return fail(400, "请先选择训练完成的分身");
        int nums = body.has("nums") ? body.get("nums").getAsInt() : 4;
        if (nums < 1 || nums > 8) return fail(400, "生成数量不正确");
        String style = body.has("model_style") && !body.get("model_style").isJsonNull() ? body.get("model_style").getAsString() : "";
        History history = new History(u, style, nums);
        u.histories.add(history);
        Map<String, Object> reply = obj("task_key", history.taskKey);
        reply.putAll(ok("进入模型生成", null));
        return reply;
    }

    private Object monitorGenerate(Req r, User u) {
        for (History history : u.histories) {
            if (!history.taskKey.equals(r.p("task_key"))) continue;
            history.poll();
            List<Object> details = new ArrayList<>();
            for (String url : history.results) details.add(obj("pic_url", url));
            return ok(history.done ? "生成完成" : "生成中", obj("status", history.done ? "completed" : "running", "details", details));
        }
        return envelope(404, "任务不存在", obj("status", "failed", "details", new ArrayList<>()));
    }

    private Object histories(Req r, User u) {
        List<Object> data = new ArrayList<>();
        for (History history : page(newestFirst(u.histories), r)) {
            history.poll();
            List<Object> results = new ArrayList<>();
            for (int i = 0; i < history.nums; i++) {
                results.add(obj("pic_url", history.done ? history.results.get(i) : png("BDC3C7"),
                        "estimate", history.done ? "100%" : history.estimate()));
            }
            data.add(obj("id", history.id, "style_name", history.styleName, "is_complete", history.done,
                    "generateDate", history.start, "generate_result", results));
        }
        return ok(data.isEmpty() ? "没有更多数据" : "获取我的数字人信息成功", data);
    }

    private Object deleteHistory(Req r, User u) {
        boolean removed = u.histories.removeIf(history -> history.id.equals(r.p("history_id")));
        u.news.removeIf(job -> job instanceof History && job.id().equals(r.p("history_id")));
        return removed ? ok("删除成功", new ArrayList<>()) : fail(404, "记录不存在");
    }

    // -- voices and videos

    private Object uploadVoice(Req r, User u) {
        Part file = r.file("file");
        String alias = r.p("alias").trim();
        if (file == null || file.bytes.length == 0) return fail(400, "请上传音频文件");
        if (alias.isEmpty()) return fail(400, "请输入声音名称");
        Voice voice = new Voice(u, alias, store(file), Math.max(0, toInt(r.p("duration"), 0)));
        u.voices.add(voice);
        Map<String, Object> data = voice.json();
        data.remove("train_status");
        data.remove("type");
        return ok("上传成功，声音训练中", data);
    }

    private Object voiceList(Req r, User u) {
        String filter = r.p("is_train");
        List<Object> data = new ArrayList<>();
        for (Voice voice : newestFirst(u.voices)) {
            voice.poll();
            if (filter.isEmpty() || (filter.equals("1") || filter.equalsIgnoreCase("true")) == voice.done) data.add(voice.json());
        }
        return ok("获取声音列表成功", data);
    }

    private Voice voice(User u, String id) {
        for (Voice voice : u.voices) if (String.valueOf(voice.id).equals(id.trim())) return voice;
        return null;
    }

    private Object deleteVoice(Req r, User u) {
        Voice gone = voice(u, r.p("voice_id"));
        if (gone == null) return fail(404, "声音不存在");
        u.voices.remove(gone);
        u.news.remove(gone);
        return ok("删除成功", new ArrayList<>());
    }

    private Object synthesis(Req r, User u) {
        Voice voice = voice(u, r.p("voice_id"));
        String image = r.p("image_url").trim(), text = r.p("text").trim();
        if (voice == null) return fail(404, "声音不存在");
        if (r.p("is_original_sound").equals("0") && !voice.done) return fail(400, "声音尚未训练完成，请稍后再试");
        if (image.isEmpty()) return fail(400, "请选择形象图片");
        if (text.isEmpty()) return fail(400, "请输入文案");
        u.videos.add(new Video(u, image, voice, text));
        return ok("视频合成中", null);
    }

    private Object deleteVideo(Req r, User u) {
        boolean removed = u.videos.removeIf(video -> video.id.equals(r.p("video_id")));
        u.news.removeIf(job -> job instanceof Video && job.id().equals(r.p("video_id")));
        return removed ? ok("删除成功", null) : fail(404, "视频不存在");
    }

    private Object videoList(Req r, User u) {
        boolean generating = false;
        List<Object> rows = new ArrayList<>();
        for (Video video : u.videos) {
            video.poll();
            generating |= !video.done;
        }
        for (Video video : page(newestFirst(u.videos), r)) {
            rows.add(obj("id", video.id, "create_time", video.create, "video_url", video.videoUrl, "image_url", video.imageUrl,
                    "estimate", video.estimate(), "is_complete", video.done, "user", u.id, "voice_model", video.voice.id,
                    "alias", video.voice.alias, "end_time", video.end));
        }
        return ok(rows.isEmpty() ? "没有更多数据" : "获取视频列表成功", obj("is_generating", generating, "clone_video_list", rows));
    }

    // -- background polls

    /** Reports each finished task once, then marks it notified. */
    private Object generateNotify(Req r, User u) {
        List<Object> list = new ArrayList<>();
        String type = "";
        if (u != null) {
            for (Job job : u.jobs()) job.poll();
            for (Job job : u.news) {
                list.add(obj("type", job.type, "id", job.id(), "status", "completed", "start_time", job.start,
                        "end_time", job.end, "is_complete", true, "is_notified", false, "alias", job.alias()));
                type = job.type;
            }
            u.news.clear();
        }
        return ok(list.isEmpty() ? "暂无新消息" : "有新消息", obj("has_news", !list.isEmpty(), "news_type", type,
                "news_count", list.size(), "news_list", list));
    }

    private Object remainTime(Req r, User u) {
        List<Object> list = new ArrayList<>();
        if (u != null) {
            for (Job job : u.jobs()) {
                job.poll();
                if (!job.done) list.add(obj("estimate", job.estimate(), "id", job.id(), "type", job.type));
            }
        }
        return ok("获取剩余时间成功", obj("has_generating", !list.isEmpty(), "estimate_list", list));
    }

    // -- orders and payment (billing stand-in: orders stay unpaid)

    /** Low balance answers message "204", the text the app opens the top-up popup on. */
    private Object purchase(Req r, User u) {
        if (!r.p("type").equals("picture")) return fail(400, "不支持的购买类型");
        Style s = style(toInt(r.p("id"), -1));
        if (s == null) return fail(404, "风格不存在");
        if (free(s)) return ok("该风格免费，无需解锁", String.valueOf(u.balance));
        if (u.unlocked.containsKey(s.id)) return ok("已解锁", String.valueOf(u.balance));
        if (u.balance < s.price) return fail(402, "204");
        u.balance -= s.price;
        u.unlocked.put(s.id, now());
        return ok("解锁成功", String.valueOf(u.balance));
    }

    private Object purchaseList(Req r, User u) {
        List<Object> data = new ArrayList<>();
        for (Integer id : page(newestFirst(new ArrayList<>(u.unlocked.keySet())), r)) {
            Style s = style(id);
            data.add(obj("id", s.id, "style_url", png(s.color), "style_name", s.style_name, "price", String.valueOf(s.price)));
        }
        return ok(data.isEmpty() ? "没有更多数据" : "获取已解锁列表成功", data);
    }

    private Object rechargeList(Req r, User u) {
        List<Object> plans = new ArrayList<>();
        for (Plan p : catalog.recharge.plans) {
            plans.add(obj("amount", p.amount, "gold", p.gold, "give_gold", p.give_gold, "id", p.id,
                    "multiple", catalog.recharge.multiple, "type", 0));
        }
        return ok("获取充值列表成功", obj("multiple", catalog.recharge.multiple, "recharge_list", plans));
    }

    /** A new unpaid order for a valid amount (at least 0.1), else null. */
    private Map<String, Object> order(Req r, User u, String channel) {
        double amount;
        try {
            amount = Double.parseDouble(r.p("money").trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (!(amount >= 0.1) || amount > 100000) return null;
        Map<String, Object> order = obj("out_trade_no", "S" + System.currentTimeMillis() + (++seq), "amount",
                String.format(Locale.ROOT, "%.2f", amount), "channel", channel, "status", "unpaid", "create_time", now());
        u.orders.add(order);
        return order;
    }

    private Object alipay(Req r, User u) {
        Map<String, Object> order = order(r, u, "alipay");
        if (order == null) return fail(400, "充值金额不正确");
        // The order string names alipay.trade.app.pay with sign_type RSA2, but its sign field is
        // fixed text rather than an RSA2 signature over the other fields, and app_id names no
        // registered app. Alipay checks both, so passing this string to its SDK cannot complete a
        // payment. An order string signed with the merchant's private key would go through.
        String info = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + order.get("out_trade_no")
                + "&total_amount=" + order.get("amount") + "&subject=recharge&sign_type=RSA2&sign=unsigned-stub";
        return ok("订单创建成功", info);
    }

    /** data stays an object even on error: the app reads it without checking status_code. */
    private Object wxpay(Req r, User u) {
        Map<String, Object> order = order(r, u, "wxpay");
        if (order == null) return envelope(400, "充值金额不正确", new LinkedHashMap<>());
        // The fields have the shape of a WeChat Pay app payment request. However, prepay_id was
        // not issued by WeChat Pay's unified order, and sign is fixed text rather than a signature
        // over the other fields. WeChat Pay therefore rejects the request, and the order made just
        // above stays unpaid.
        return ok("订单创建成功", obj("appid", "stub-appid", "partnerid", "stub-partner", "prepay_id", "wx" + order.get("out_trade_no"),
                "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()),
                "timestamp", (int) (System.currentTimeMillis() / 1000), "sign", "unsigned-stub"));
    }
}
