package cn.galrino.sqm;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The other side of a chat, as another device would be: logs in to the IM stand-in with its IM
 * name and password, keeps a websocket and records the frames it gets.
 */
public final class ImPeer extends WebSocketClient {
    public final List<String> frames = new CopyOnWriteArrayList<>();

    public static ImPeer connect(String imUsername, String imPassword) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(StandIns.im().url() + "oauth/token")
                .post(new FormBody.Builder().add("client_id", "peer").add("grant_type", "password")
                        .add("username", imUsername).add("password", imPassword).build()).build()).execute()) {
            String token = new JSONObject(r.body().string()).getString("access_token");
            ImPeer peer = new ImPeer(URI.create(System.getProperty("sqm.ws.url") + "?token=" + token));
            peer.connectBlocking();
            return peer;
        }
    }

    private ImPeer(URI uri) {
        super(uri);
    }

    /** Sends a chat message as the app's frame has it. */
    public void say(String to, String content) throws Exception {
        JSONObject msg = new JSONObject().put("id", to).put("content", content).put("type", 0)
                .put("timestamp", System.currentTimeMillis());
        send(new JSONObject().put("code", 2).put("message", msg).toString());
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
        frames.add(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
