/*
 * Stand-in for the IM servers (https://im.example/ and the chat websocket wss://im.chat.example/ws),
 * which can't be had. Plain HTTP on 127.0.0.1 answers the form login oauth/token (OAuth2 password
 * grant with the user's IM name and password), api/user/getMyInfo, api/user/getUserInfo (form id)
 * and api/getUploadToken (JHResponse envelope: a token signed for UploadServer, and the domain
 * its files are served from, setUploadDomain; main starts one); a
 * Java-WebSocket server on its own port takes /ws?token=&lt;IM token&gt;, closes a connection whose
 * token it didn't issue, answers each ping {"code":0} with a ping, and routes each chat frame
 * {"code":2,"message":{"id":recipient,...}} to the recipient's connection (kept for a recipient that
 * is offline until it connects), never back to the sender. Users and their IM credentials
 * (imUsername, imPassword) are those the API stand-in holds at the moment, users registered there
 * after start included; a user's IM id is "u" + userId. Start it in-process with
 * start(int, ApiServer) and point the app at url() (sqm.im.url) and wsUrl()
 * (sqm.ws.url), or run main.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ImServer {
    private static final Gson GSON = new Gson();

    private final HttpServer mHttp;
    private final Ws mWs;
    private final ApiServer mApi;
    /** IM token → IM user id */
    private final Map<String, String> mTokens = new ConcurrentHashMap<>();
    /** IM user id → its open connection */
    private final Map<String, WebSocket> mOnline = new ConcurrentHashMap<>();
    /** IM user id → chat frames waiting for it to connect */
    private final Map<String, List<String>> mPending = new HashMap<>();
    /** Every frame received, as "&lt;user id&gt; &lt;frame&gt;", and every HTTP path called, for whoever drives it. */
    private final List<String> mReceived = new ArrayList<>();
    private String mUploadDomain = "http://127.0.0.1/files";

    /** Starts it on port (0 = any free port) with the users of the API stand-in api. */
    public static ImServer start(int port, ApiServer api) throws IOException {
        return new ImServer(port, api);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = ApiServer.start(0);
        ImServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081, api);
        UploadServer upload = UploadServer.start(0);
        server.setUploadDomain(upload.fileDomain());
        System.out.println("IM stand-in on " + server.url() + " (-Dsqm.im.url=" + server.url()
                + " -Dsqm.ws.url=" + server.wsUrl() + " -Dsqm.upload.url=" + upload.url()
                + " -Dsqm.api.url=" + api.url() + ")");
    }

    private ImServer(int port, ApiServer api) throws IOException {
        mApi = api;
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::serve);
        mHttp.start();
        mWs = new Ws(port == 0 ? 0 : port + 1);
        mWs.start();
        try {
            if (!mWs.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("websocket server did not start");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + mWs.getPort() + "/ws";
    }

    /** Where api/getUploadToken says uploaded files are served (the upload stand-in's file URL). */
    public void setUploadDomain(String domain) {
        mUploadDomain = domain;
    }

    public synchronized List<String> received() {
        return new ArrayList<>(mReceived);
    }

    /** Closes the connection of an IM user as a server restart would (the client sees the close). */
    public void disconnect(String imId) {
        WebSocket conn = mOnline.get(imId);
        if (conn != null) {
            conn.close(1001, "going away");
        }
    }

    /** Closes every connection, as a server restart would; none counts as online after. */
    public void disconnectAll() {
        mOnline.values().removeIf(conn -> {
            conn.close(1001, "going away");
            return true;
        });
    }

    public boolean isOnline(String imId) {
        return mOnline.containsKey(imId);
    }

    public void stop() throws InterruptedException {
        mHttp.stop(0);
        mWs.stop();
    }

    // ------------------------------------------------------------------------------------ users

    /** A user as the IM client reads it (ImUser). */
    private static JsonObject imUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "u" + u.get("userId").getAsLong());
        o.addProperty("name", ApiServer.str(u, "nickName"));
        o.addProperty("avatar", ApiServer.str(u, "iconUrl"));
        o.addProperty("sign", "");
        o.addProperty("mobile", ApiServer.str(u, "phoneNumber"));
        o.addProperty("email", "");
        o.addProperty("loginName", ApiServer.str(u, "imUsername"));
        o.addProperty("defaultGroupId", "g" + u.get("userId").getAsLong());
        return o;
    }

    /** The API stand-in's users that have an IM account, as it holds them now. */
    private List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>();
        synchronized (mApi) {
            for (JsonElement e : mApi.mData.getAsJsonArray("users")) {
                if (e.getAsJsonObject().has("imUsername")) {
                    users.add(e.getAsJsonObject());
                }
            }
        }
        return users;
    }

    private JsonObject userByImId(String id) {
        for (JsonObject u : users()) {
            if (("u" + u.get("userId").getAsLong()).equals(id)) {
                return u;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
        synchronized (this) {
            mReceived.add("POST " + path);
        }
        if (path.equals("oauth/token")) {
            JsonObject u = null;
            for (JsonObject c : users()) {
                if (c.get("imUsername").getAsString().equals(form.get("username"))
                        && c.get("imPassword").getAsString().equals(form.get("password"))) {
                    u = c;
                }
            }
            if (!"password".equals(form.get("grant_type")) || form.get("client_id") == null || u == null) {
                JsonObject err = new JsonObject();
                err.addProperty("error", "invalid_grant");
                err.addProperty("error_description", "Bad credentials");
                answer(ex, 400, err);
                return;
            }
            String token = UUID.randomUUID().toString();
            mTokens.put(token, imUser(u).get("id").getAsString());
            JsonObject t = new JsonObject();
            t.addProperty("access_token", token);
            t.addProperty("token_type", "bearer");
            t.addProperty("refresh_token", UUID.randomUUID().toString());
            t.addProperty("expires_in", 43199);
            t.addProperty("scope", form.get("scope"));
            answer(ex, 200, t);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("authorization");
        String me = auth == null || !auth.startsWith("bearer ") ? null : mTokens.get(auth.substring(7));
        if (me == null) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 401);
            err.addProperty("msg", "invalid_token");
            answer(ex, 401, err);
            return;
        }
        switch (path) {
            case "api/user/getMyInfo":
                answer(ex, 200, imUser(userByImId(me)));
                return;
            case "api/user/getUserInfo": {
                JsonObject u = userByImId(form.get("id"));
                if (u == null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("code", 404);
                    err.addProperty("msg", "no such user");
                    answer(ex, 404, err);
                } else {
                    answer(ex, 200, imUser(u));
                }
                return;
            }
            case "api/getUploadToken": {
                JsonObject data = new JsonObject();
                data.addProperty("token", UploadServer.issueToken("chat"));
                data.addProperty("domain", mUploadDomain.replaceAll("/+$", ""));
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "ok");
                envelope.add("data", data);
                answer(ex, 200, envelope);
                return;
            }
            default:
                JsonObject err = new JsonObject();
                err.addProperty("code", 404);
                err.addProperty("msg", "no such endpoint: " + path);
                answer(ex, 404, err);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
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

    // -------------------------------------------------------------------------------- websocket

    private class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Ws(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String resource = handshake.getResourceDescriptor();
            int at = resource.indexOf("token=");
            String me = at < 0 ? null : mTokens.get(resource.substring(at + 6).split("&")[0]);
            if (!resource.startsWith("/ws") || me == null) {
                conn.close(4001, "invalid token");
                return;
            }
            conn.setAttachment(me);
            WebSocket old = mOnline.put(me, conn);
            if (old != null && old != conn) {
                old.close(4000, "logged in elsewhere");
            }
            List<String> waiting;
            synchronized (mPending) {
                waiting = mPending.remove(me);
            }
            if (waiting != null) {
                waiting.forEach(conn::send);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            String me = conn.getAttachment();
            if (me != null) {
                mOnline.remove(me, conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String frame) {
            String me = conn.getAttachment();
            synchronized (ImServer.this) {
                mReceived.add(me + " " + frame);
            }
            JsonObject pack;
            try {
                pack = JsonParser.parseString(frame).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            int code = pack.has("code") ? pack.get("code").getAsInt() : -1;
            if (code == 0 || code == 1) {
                conn.send("{\"code\":" + code + "}");
            } else if (code == 2 && pack.has("message")) {
                JsonObject msg = pack.getAsJsonObject("message");
                String to = ApiServer.str(msg, "id");
                if (to == null || userByImId(to) == null) {
                    return;
                }
                // the sender is who the token says, whatever the frame claims
                msg.addProperty("fromid", me);
                msg.addProperty("mine", false);
                if (!msg.has("timestamp")) {
                    msg.addProperty("timestamp", System.currentTimeMillis());
                }
                String out = GSON.toJson(pack);
                WebSocket peer = mOnline.get(to);
                if (peer != null && peer.isOpen()) {
                    peer.send(out);
                } else {
                    synchronized (mPending) {
                        mPending.computeIfAbsent(to, k -> new ArrayList<>()).add(out);
                    }
                }
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            started.countDown();
        }
    }
}
