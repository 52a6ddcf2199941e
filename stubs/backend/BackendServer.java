// Stand-in for the app's backend (REST api, media, S3 form upload, Giphy, socket.io), in memory, on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server for everything the app talks to: the REST api under /app-api/api/v1/ (ApiService and
 * the legacy ApiInterface), media at /app-api/api/v1/media/?media_path=, the S3 form upload
 * (POST /), Giphy (/v1/gifs/search, /v1/gifs/trending) and socket.io at /socket.io/.
 * Start: {@code java backend.BackendServer [port]} (0 or nothing = any free port); the app is
 * pointed at it with {@code -Dvanillapp.server=http://127.0.0.1:PORT}.
 */
public final class BackendServer {
    static final String API = "/app-api/api/v1/";
    static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Api api = new Api(store);
    private final HttpServer http;
    private final ExecutorService pool;
    private final SocketHub sockets;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        sockets = new SocketHub(store);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port (read it with {@link #port()}). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The origin to hand to the app as the {@code vanillapp.server} property. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        sockets.shutdown();
        http.stop(0);
        pool.shutdownNow();
    }

    /** Gives a user an active subscription. Only a test's own call does this; no route can. */
    public String grantSubscription(int userId) {
        return store.grantSubscription(userId);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + server.origin());
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/socket.io/")) {
                sockets.handle(ex);
            } else if (path.startsWith(API + "media")) {
                media(ex);
            } else if (path.startsWith(API)) {
                rest(ex, path.substring(API.length()));
            } else if (path.startsWith("/v1/gifs/")) {
                giphy(ex, path.substring("/v1/gifs/".length()));
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                store.s3Upload(Req.read(ex, origin(ex)));
                send(ex, 204, null, null);
            } else {
                sendJson(ex, 404, error("Not found", null));
            }
        } catch (ApiError e) {
            for (Map.Entry<String, String> h : e.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
            sendJson(ex, e.http, error(e.getMessage(), e.code));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, error(String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private void rest(HttpExchange ex, String path) throws IOException {
        Req req = Req.read(ex, origin(ex));
        Object body = api.call(req.method + " " + path.replaceAll("/+$", ""), req);
        if (body instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) body;
            map.putIfAbsent("status", true);
        }
        sendJson(ex, 200, body);
    }

    private void media(HttpExchange ex) throws IOException {
        Req req = Req.read(ex, origin(ex));
        Store.Media m = store.media(req);
        ex.getResponseHeaders().set("Content-Type", m.contentType);
        send(ex, 200, null, m.bytes);
    }

    private void giphy(HttpExchange ex, String what) throws IOException {
        Req req = Req.read(ex, origin(ex));
        if (what.startsWith("image/")) {
            Store.Media m = store.gifImage(what.substring("image/".length()));
            ex.getResponseHeaders().set("Content-Type", m.contentType);
            send(ex, 200, null, m.bytes);
            return;
        }
        // Any non-empty api_key is accepted here, unlike Giphy, which also rejects keys it does
        // not recognise.
        if (req.str("api_key") == null || req.str("api_key").isEmpty()) {
            sendJson(ex, 401, Store.map("message", "No API key found in request"));
            return;
        }
        List<Map<String, Object>> data;
        if (what.equals("search")) data = store.gifs(req.str("q"), req.origin);
        else if (what.equals("trending")) data = store.gifs(null, req.origin);
        else throw new ApiError(404, null, "Not found");
        // No limit or offset parameter is read, and pagination always reports offset 0 with
        // total_count equal to the returned count, unlike Giphy, whose search and trending
        // endpoints honour limit and offset and report the full number of matches.
        sendJson(ex, 200, Store.map("data", data, "pagination", Store.map("count", data.size(), "offset", 0, "total_count", data.size()),
                "meta", Store.map("status", 200, "msg", "OK")));
    }

    static String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    static Map<String, Object> error(String message, String code) {
        return Store.map("status", false, "error_code", code, "message", message);
    }

    static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, null, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, Headers extra, byte[] bytes) throws IOException {
        if (extra != null) ex.getResponseHeaders().putAll(extra);
        boolean empty = bytes == null || bytes.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------------------------------

    /** An error answer: HTTP status, the app's error code and a message. */
    static final class ApiError extends RuntimeException {
        final int http;
        final String code;
        final Map<String, String> headers = new HashMap<>();

        ApiError(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }

        ApiError header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** A multipart file part. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: query, form, JSON or multipart fields in one map, file parts apart. */
    static final class Req {
        String method, origin, bearer;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();

        static Req read(HttpExchange ex, String origin) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.origin = origin;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.bearer = auth.substring(7).trim();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    r.multipart(body, type);
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{")) {
                        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                            if (!e.getValue().isJsonNull()) r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    } else {
                        parseForm(text, r.params);
                    }
                }
            }
            return r;
        }

        private void multipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) throw new ApiError(400, null, "No multipart boundary");
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = null, filename = null, ctype = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) files.put(name, new Part(name, filename, ctype, content));
                    else params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        String str(String name) {
            return params.get(name);
        }

        /** A required text field; missing gives 400. */
        String need(String name) {
            String v = params.get(name);
            if (v == null) throw new ApiError(400, null, "Missing field " + name);
            return v;
        }

        Integer intOrNull(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty() || v.equals("null")) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                if (v.equalsIgnoreCase("true")) return 1;
                if (v.equalsIgnoreCase("false")) return 0;
                throw new ApiError(400, null, "Bad number in " + name);
            }
        }

        int integer(String name, int def) {
            Integer v = intOrNull(name);
            return v == null ? def : v;
        }

        int needInt(String name) {
            Integer v = intOrNull(name);
            if (v == null) throw new ApiError(400, null, "Missing field " + name);
            return v;
        }

        Double dbl(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty() || v.equals("null")) return null;
            try {
                double d = Double.parseDouble(v);
                return Double.isNaN(d) ? null : d;
            } catch (NumberFormatException e) {
                throw new ApiError(400, null, "Bad number in " + name);
            }
        }

        boolean bool(String name) {
            String v = params.get(name);
            return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
        }
    }
}
