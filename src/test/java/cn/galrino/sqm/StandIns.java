package cn.galrino.sqm;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.viewmodel.ChatManager;
import cn.galrino.sqm.viewmodel.ChatModel;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.ApiServer;
import standin.GoodsServer;
import standin.ImServer;
import standin.UploadServer;

import static org.junit.Assert.fail;

/**
 * The stand-ins the tests run against, started once per Robolectric sandbox (the app's clients are
 * process-wide singletons that read their host setting once), and a wait for answers that arrive
 * from background threads.
 */
public final class StandIns {
    private static ApiServer sApi;
    private static GoodsServer sGoods;
    private static ImServer sIm;
    private static UploadServer sUpload;
    private static Application sTestApp;

    private StandIns() {
    }

    /**
     * Starts every stand-in of stubs/ once per sandbox and points the host settings at them. All
     * start together: the app's clients are singletons that read their settings when first used.
     */
    public static synchronized void all() {
        // each test has its own Application: the first call in a test puts the API stand-in back
        // to its seed, so no test sees what another changed
        if (sApi != null) {
            if (sTestApp != RuntimeEnvironment.getApplication()) {
                sTestApp = RuntimeEnvironment.getApplication();
                sApi.reset();
            }
            return;
        }
        sTestApp = RuntimeEnvironment.getApplication();
        try {
            sApi = ApiServer.start(0);
            sGoods = GoodsServer.start(0);
            sIm = ImServer.start(0, sApi);
            sUpload = UploadServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("sqm.api.url", sApi.url());
        System.setProperty("sqm.goods.url", sGoods.url());
        System.setProperty("sqm.im.url", sIm.url());
        System.setProperty("sqm.ws.url", sIm.wsUrl());
        // Qiniu's upload service and image host; the IM stand-in's upload tokens name its file
        // domain, and the emoji GIFs are images on the same host
        System.setProperty("sqm.upload.url", sUpload.url());
        System.setProperty("sqm.emoji.url", sUpload.fileDomain() + "/emoji/");
        sIm.setUploadDomain(sUpload.fileDomain());
    }

    /** The API stand-in (sqm.api.url). */
    public static ApiServer api() {
        all();
        return sApi;
    }

    /** The goods API stand-in (sqm.goods.url, read by dtk.ApiClient). */
    public static GoodsServer goods() {
        all();
        return sGoods;
    }

    /** The IM stand-in (sqm.im.url, and sqm.ws.url for the chat websocket). */
    public static ImServer im() {
        all();
        return sIm;
    }

    /** The upload stand-in (sqm.upload.url for the Qiniu SDK). */
    public static UploadServer upload() {
        all();
        return sUpload;
    }

    /**
     * Runs the main looper until done holds: blocks on the looper's queue for the messages that
     * background threads (OkHttp's dispatcher) post to it. Fails after twenty seconds, naming the
     * line that waited.
     */
    public static void awaitMain(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20_000;
        looper.idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the main looper at " + new Throwable().getStackTrace()[1]);
            }
            looper.poll(100);
            looper.idle();
        }
    }

    /**
     * True once the app's background work is done and its results are handled: the loads queued
     * on AsyncTask's serial executor have run, no call of ApiService's clients is running or
     * queued (a call posts its answer to the main looper before it counts as finished), and the
     * main looper has nothing due. For awaitMain.
     */
    public static boolean settled() {
        if (sApi == null) {
            return true;
        }
        awaitBackground();
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        return calls() == 0 && looper.isIdle();
    }

    /** Waits for the tasks queued on AsyncTask's serial executor, where the goods loads run. */
    public static void awaitBackground() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        try {
            if (!done.await(10, TimeUnit.SECONDS)) {
                fail("timed out waiting for AsyncTask's executor");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls running or queued on the OkHttp clients of ApiService's Retrofit services. */
    private static int calls() {
        int calls = 0;
        try {
            for (Field service : ApiService.class.getDeclaredFields()) {
                if (Modifier.isStatic(service.getModifiers())) {
                    continue;
                }
                service.setAccessible(true);
                Object handler = Proxy.getInvocationHandler(service.get(ApiService.getInstance()));
                for (Field f : handler.getClass().getDeclaredFields()) {
                    if (f.getType() == Retrofit.class) {
                        f.setAccessible(true);
                        Dispatcher d = ((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).dispatcher();
                        calls += d.runningCallsCount() + d.queuedCallsCount();
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return calls;
    }

    /**
     * Ends the session a test leaves in the app's process-wide singletons, as the app's log-out
     * does (LoginModelImpl.logout, then ChatListVM on LogoutEvent: ChatModel.logout and the IM
     * cache), whether or not a chat tab is open. A socket still connecting is let open first (its
     * close() does nothing before the handshake is sent); a fresh ChatManager leaves a reconnect
     * still pending in the old one nothing to reconnect; the IM stand-in then drops every
     * connection, so none reaches the next test.
     */
    static void endSession() {
        if (sApi == null) {
            return;
        }
        ChatModel chat = ChatModel.Companion.getInstance();
        WebSocketClient socket;
        try {
            Field f = ChatManager.class.getDeclaredField("webSocketClient");
            f.setAccessible(true);
            socket = (WebSocketClient) f.get(chat.getMChatManager());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (socket != null) {
            awaitMain(() -> socket.getReadyState() != ReadyState.NOT_YET_CONNECTED);
        }
        UserManager.getInstance().clearCache();
        chat.logout();
        UserManager.getInstance().clearCacheIM();
        chat.setMChatManager(new ChatManager());
        if (socket != null) {
            awaitMain(() -> socket.getReadyState() == ReadyState.CLOSED);
        }
        sIm.disconnectAll();
    }
}
