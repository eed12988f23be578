/*
 * Keeps one WebSocket session to the chat server for the signed-in user and passes its traffic to
 * a MessageListener. connect() builds a client with the IM access token in the query string. When
 * it opens, it marks the session open, starts the heartbeat timer, sends a ready packet, flushes
 * messages queued while offline and notifies the listener. Incoming packets are parsed with Gson
 * and dispatched by their code. A close from the current client schedules a reconnect after five
 * seconds unless reset() forbade it, and sendMessage() sends at once when open and queues
 * otherwise.
 */
package cn.galrino.sqm.viewmodel;

import android.util.Log;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.im.IMPack;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatManager {
    private static final String WS_URL = "wss://im.chat.example/ws";
    /**
     * Seconds after an open or a received ping before one ping is sent. Each received ping
     * restarts the wait, so pings continue only while the server answers them.
     */
    private static final int HEARTBEAT_TIMEOUT = 20;
    /**
     * Seconds to wait after a close before a new client is built.
     */
    private static final int RECONNECT_TIMEOUT = 5;

    private WebSocketClient webSocketClient;
    private Disposable heartDisposable;
    private MessageListener mListener;
    /** 未连接时发出的消息，连上后补发 */
    private final Queue<String> mPending = new ConcurrentLinkedQueue<>();
    //标示当前连接状态
    private volatile boolean isOpen;
    // 避免重复连接
    private boolean lockReconnect = false;
    //不需要重连
    private boolean forbidReconnect = false;

    public ChatManager() {
        Log.i("ChatManager", "构造函数：" + toString());
    }

    /**
     * After reset the listener is null and no reconnect is scheduled; connect() with a listener
     * must follow before any traffic.
     */
    public void reset() {
        // Reconnects are forbidden before the close so that the close that follows cannot schedule
        // a new connection.
        if (heartDisposable != null) {
            heartDisposable.dispose();
        }
        forbidReconnect = true;
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        mListener = null;
        isOpen = false;
        webSocketClient = null;
    }

    public void connect(MessageListener listener) {
        Log.i("ChatManager", "connect");
        mListener = listener;
        forbidReconnect = false;
        // An already open client is kept: the listener is replaced, reconnects are allowed again
        // and a ping is sent, so calling connect() twice opens no second socket.
        if (webSocketClient != null && isOpen) {
            sendHeartBeat();
            return;
        }
        Log.i("ChatManager", "重新建立连接");
        // The system property sqm.ws.url, when set, replaces the built-in address; its scheme also
        // decides below whether TLS is set up.
        String wsUrl = System.getProperty("sqm.ws.url", WS_URL);
        webSocketClient = new WebSocketClient(URI.create(wsUrl + "?token=" + UserManager.getInstance().getIMAccessToken())) {

            @Override
            public void onOpen(ServerHandshake handShakeData) {
                String date = String.valueOf(new Date());
                String httpStatusMsg = handShakeData.getHttpStatusMessage();
                String catStr = "onOpen at time：" + date + "服务器状态：" + httpStatusMsg + "\n";
                Log.i("ChatManager", "onOpen:" + catStr);
                // isOpen is set before the flush so that sendMessage() calls made meanwhile send
                // directly instead of queueing.
                isOpen = true;
                heartCheck();
                ready();
                // 断线期间发出的消息
                for (String msg; (msg = mPending.poll()) != null; ) {
                    send(msg);
                }
                mListener.onConnected();

            }

            @Override
            public void onMessage(String message) {
                // Gson maps the JSON onto IMPack, and codes are compared with MessageInfoType
                // values: code 2 is a chat message and code 0 a ping.
                IMPack pack = new Gson().fromJson(message, IMPack.class);
                // Every incoming packet reports the connection as alive to the listener, whatever
                // its code.
                mListener.onConnected();
                if (pack.getCode() == MessageInfoType.MSG_MESSAGE.value) {
                    mListener.onMessage(pack);
                    Log.i("ChatManager", "收到普通消息:" + message);
                } else if (pack.getCode() == MessageInfoType.MSG_PING.value) {
                    Log.i("ChatManager", "收到心跳消息:" + message);
                    // heart beat
                    heartCheck();
                } else {
                    Log.i("ChatManager", "onMessage:" + message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // a client replaced by reconnect or reset no longer speaks for the connection
                if (this != webSocketClient) {
                    return;
                }
                // Clearing isOpen comes before reconnect(), which returns early while isOpen is
                // true.
                isOpen = false;
                heartReset();
                String date = String.valueOf(new Date());
                String catStr = "onClose at time：" + date + "\nclose info:\n" + "code=" + code +
                        ",\nreason=" + reason + ",\nremote=" + remote + ",\n";
                Log.i("ChatManager", "onClose:" + catStr);
                mListener.onClosed();
                ChatManager.this.reconnect();
            }

            @Override
            public void onError(Exception ex) {
                // Only the open flag is cleared here; this method schedules no reconnect.
                isOpen = false;
                String date = String.valueOf(new Date());
                String catStr = "onError at time：" + date + "\n" + String.valueOf(ex) + "\n";
                Log.i("ChatManager", "onError:" + catStr);
            }
        };
        // TLS setup applies only to wss: addresses, so a plain ws: override connects without a
        // custom socket factory.
        if (wsUrl.startsWith("wss:")) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        webSocketClient.setSocketFactory(socketFactory);
        }

        //关闭连接丢失检测
        webSocketClient.setConnectionLostTimeout(0);
        webSocketClient.connect();

    }

    private void reconnect() {
        // A pending timer, a reset or an already open connection each stop a new attempt.
        if (lockReconnect || forbidReconnect) {
            return;
        }
        if (isOpen) {
            return;
        }
        lockReconnect = true;
        Log.i("ChatManager", "开始重连...");
        Observable
                .timer(RECONNECT_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The lock is released before connect() so that a failure of the new
                        // client can schedule the next attempt. Attempts repeat every five seconds
                        // while closes keep arriving.
                        lockReconnect = false;
                        // a closed WebSocketClient can't connect again: connect() makes a new one
                        if (!forbidReconnect) {
                            connect(mListener);
                        }
                        Log.e("ChatManager", "重连成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ChatManager", "重连失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void ready() {
        // Control packets carry only a code: ready becomes {"code":1} and a ping {"code":0}.
        String msg = "{\"code\":" + MessageInfoType.MSG_READY.value + "}";
        webSocketClient.send(msg);
        Log.i("ChatManager", "发送ready消息");
    }

    private void heartCheck() {
        heartReset();
        heartStart();
    }

    private void sendHeartBeat() {
        String msg = "{\"code\":" + MessageInfoType.MSG_PING.value + "}";
        webSocketClient.send(msg);
        Log.i("ChatManager", "发送心跳");
    }

    private void heartStart() {
        Observable
                .timer(HEARTBEAT_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that heartReset() and reset() can cancel a
                        // ping that hasn't fired yet.
                        heartDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        sendHeartBeat();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void heartReset() {
        // Disposing only a live subscription makes repeated resets harmless.
        if (heartDisposable != null && !heartDisposable.isDisposed()) {
            heartDisposable.dispose();
        }
    }

    /**
     * While the socket is not open the message waits and goes out when it opens. The sender id
     * comes from UserManager, and each message is sent with mine set to true and type 0.
     */
    public void sendMessage(String id, String content) {
        IMPack pack = new IMPack();
        pack.setCode(MessageInfoType.MSG_MESSAGE.value());
        IMPack.Message msg = new IMPack.Message();
        msg.setFromid(UserManager.getInstance().getUserInfoIM().getId());
        msg.setId(id);
        msg.setContent(content);
        msg.setMine(true);
        msg.setType(0);
        msg.setTimestamp(TimeUtil.now().getTime());
        pack.setMessage(msg);
        // Queued entries are stored as finished JSON strings, so onOpen sends them unchanged.
        if (webSocketClient != null && isOpen) {
            webSocketClient.send(new Gson().toJson(pack));
        } else {
            mPending.add(new Gson().toJson(pack));
            // 入队期间连接可能刚打开，补发一次
            WebSocketClient client = webSocketClient;
            if (client != null && isOpen) {
                for (String m; (m = mPending.poll()) != null; ) {
                    client.send(m);
                }
            }
        }
    }

    public interface MessageListener {
        void onClosed();

        void onConnected();

        void onMessage(IMPack pack);
    }

    /**
     * Numeric codes shared with the server in each packet's code field; the private value() is
     * still reachable from ChatManager as the enclosing class.
     */
    public enum MessageInfoType {
        MSG_PING(0),
        MSG_READY(1),
        MSG_MESSAGE(2);
        private final int value;

        private int value() {
            return this.value;
        }

        private MessageInfoType(int value) {
            this.value = value;
        }
    }

}
