/*
 * Stand-in for the app's own backend (https://api.example/), which can't be had: a small HTTP
 * server on 127.0.0.1 answering the JSON POST endpoints that ApiService calls, in the envelopes the
 * app reads (JHResponse {"code","message","data"}; SqmResponse {"success","code","message","data"}
 * for agent/*), from in-memory state seeded by api-seed.json. App-level errors answer 200 with the
 * error in the envelope. The OAuth token endpoint takes a form body and answers bare (errors 400). Start it in-process with start(int) (port 0 = any free port) and
 * point the app at url() with the system property sqm.api.url, or run main.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    static final Gson GSON = new Gson();

    /** An endpoint: the request's JSON body (an empty object when there is none) and the caller. */
    interface Endpoint {
        Object handle(JsonObject body, JsonObject user) throws ApiException;
    }

    /** An app-level error, answered as 200 with the code and message in the envelope. */
    static class ApiException extends Exception {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer mServer;
    private final Map<String, Endpoint> mOpen = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> mAuthed = new ConcurrentHashMap<>();
    /** endpoints that answer in the SqmResponse envelope; the others answer in JHResponse */
    private final Set<String> mSqmPaths = new HashSet<>();
    /** endpoints that answer without an envelope (OAuth), errors as 400 {"code","msg"} */
    private final Set<String> mBarePaths = new HashSet<>();
    /** path prefix → the bytes of the file named by the rest of the path (pictures) */
    private final Map<String, java.util.function.Function<String, byte[]>> mFiles = new HashMap<>();
    /** token → userId */
    private final Map<String, Long> mTokens = new ConcurrentHashMap<>();
    /** Every request received, path and headers, for whoever drives the server. */
    private final List<Received> mReceived = new ArrayList<>();
    volatile JsonObject mData;

    public static class Received {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Received(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on " + server.url() + " (-Dsqm.api.url=" + server.url() + ")");
    }

    private ApiServer(int port) throws IOException {
        reset();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    /**
     * Back to the seed: what the endpoints changed (users, balances, carts, orders...) is read again
     * from api-seed.json; issued tokens stay. Tests start each test from here.
     */
    public synchronized void reset() {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-seed.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        AccountApi.register(this);
        TaskApi.register(this);
        MoneyApi.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(mReceived);
    }


    /** Adds an endpoint that anyone may call, answering in the JHResponse envelope. */
    void open(String path, Endpoint endpoint) {
        mOpen.put(path, endpoint);
    }

    /**
     * Adds an endpoint that needs "authorization: &lt;token&gt;"; its handler gets the caller. Answers
     * in the JHResponse envelope.
     */
    void authed(String path, Endpoint endpoint) {
        mAuthed.put(path, endpoint);
    }

    /** As open, answering in the SqmResponse envelope. */
    void openSqm(String path, Endpoint endpoint) {
        mSqmPaths.add(path);
        open(path, endpoint);
    }

    /** As authed, answering in the SqmResponse envelope. */
    void authedSqm(String path, Endpoint endpoint) {
        mSqmPaths.add(path);
        authed(path, endpoint);
    }

    /** As open, answering the data bare (no envelope) and an error as 400 {"code","msg"}. */
    void openBare(String path, Endpoint endpoint) {
        mBarePaths.add(path);
        open(path, endpoint);
    }

    /**
     * Answers GET &lt;prefix&gt;&lt;name&gt; with the bytes files gives for the name (image/png, or an
     * Android package for .apk); a name it gives null for is no file.
     */
    void file(String prefix, java.util.function.Function<String, byte[]> files) {
        mFiles.put(prefix, files);
    }

    /** Issues a session token for a user; the token is what authed endpoints require. */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user.get("userId").getAsLong());
        return token;
    }

    JsonObject userByName(String name) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name != null && (name.equals(str(u, "userName")) || name.equals(str(u, "phoneNumber")))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userById(long id) {
        for (JsonElement e : mData.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the app sees it: everything but the password hash. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---------------------------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String raw = readAll(ex.getRequestBody());
        Map<String, String> headers = new HashMap<>();
        for (String k : ex.getRequestHeaders().keySet()) {
            headers.put(k.toLowerCase(), ex.getRequestHeaders().getFirst(k));
        }
        synchronized (this) {
            mReceived.add(new Received(path, headers, raw));
        }
        for (Map.Entry<String, java.util.function.Function<String, byte[]>> f : mFiles.entrySet()) {
            byte[] out = path.startsWith(f.getKey()) ? f.getValue().apply(path.substring(f.getKey().length())) : null;
            if (out != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
        }
        boolean sqm = mSqmPaths.contains(path);
        JsonObject envelope;
        Endpoint open = mOpen.get(path);
        Endpoint authed = mAuthed.get(path);
        if (open == null && authed == null) {
            answer(ex, 404, error(sqm, 404, "no such endpoint: " + path));
            return;
        }
        try {
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : form(raw);
            JsonObject user = null;
            if (authed != null) {
                Long id = headers.get("authorization") == null ? null : mTokens.get(headers.get("authorization"));
                user = id == null ? null : userById(id);
                if (user == null) {
                    throw new ApiException(401, "登录已失效，请重新登录");
                }
            }
            Object data = (open != null ? open : authed).handle(body, user);
            if (mBarePaths.contains(path)) {
                answer(ex, 200, data instanceof JsonObject ? (JsonObject) data : GSON.toJsonTree(data).getAsJsonObject());
                return;
            }
            envelope = new JsonObject();
            if (sqm) {
                envelope.addProperty("success", true);
                envelope.addProperty("code", 0);
            } else {
                envelope.addProperty("code", 200);
            }
            envelope.addProperty("message", "ok");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiException e) {
            if (mBarePaths.contains(path)) {
                JsonObject error = new JsonObject();
                error.addProperty("code", e.code);
                error.addProperty("msg", e.getMessage());
                answer(ex, 400, error);
                return;
            }
            envelope = error(sqm, e.code, e.getMessage());
        } catch (RuntimeException e) {
            envelope = error(sqm, 500, String.valueOf(e));
        }
        answer(ex, 200, envelope);
    }

    private static JsonObject error(boolean sqm, int code, String message) {
        JsonObject envelope = new JsonObject();
        if (sqm) {
            envelope.addProperty("success", false);
        }
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return envelope;
    }

    private static void answer(HttpExchange ex, int status, JsonObject envelope) throws IOException {
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }

    /** A form-encoded body (key=value&amp;...) as a JsonObject of strings. */
    private static JsonObject form(String raw) throws UnsupportedEncodingException {
        JsonObject form = new JsonObject();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
