package cn.galrino.sqm;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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
     * background threads (OkHttp's dispatcher) post to it. Fails after ten seconds.
     */
    public static void awaitMain(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the main looper");
            }
            looper.poll(100);
            looper.idle();
        }
    }
}
