package cn.galrino.sqm;

import android.os.Looper;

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

    private StandIns() {
    }

    /**
     * The API stand-in; sqm.api.url points the app at it. The IM stand-in starts with it: ApiService
     * reads sqm.im.url too, once, whichever test uses it first.
     */
    public static synchronized ApiServer api() {
        if (sApi == null) {
            try {
                sApi = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sqm.api.url", sApi.url());
            im();
        }
        return sApi;
    }

    /** Every stand-in of stubs/, with the host settings pointing at them. */
    public static void all() {
        api();
        goods();
        im();
        upload();
    }

    /** The goods API stand-in; sqm.goods.url points the goods API client (dtk.ApiClient) at it. */
    public static synchronized GoodsServer goods() {
        if (sGoods == null) {
            try {
                sGoods = GoodsServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sqm.goods.url", sGoods.url());
        }
        return sGoods;
    }

    /** The IM stand-in; sqm.im.url and sqm.ws.url point the app's IM client and websocket at it. */
    public static synchronized ImServer im() {
        if (sIm == null) {
            try {
                sIm = ImServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sqm.im.url", sIm.url());
            System.setProperty("sqm.ws.url", sIm.wsUrl());
        }
        return sIm;
    }

    /**
     * The upload stand-in (Qiniu's upload service and image host); sqm.upload.url points the Qiniu SDK
     * at it, the IM stand-in's upload tokens name its file domain, and sqm.emoji.url its emoji folder.
     */
    public static synchronized UploadServer upload() {
        if (sUpload == null) {
            try {
                sUpload = UploadServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sqm.upload.url", sUpload.url());
            // the emoji GIFs are images on the same image host
            System.setProperty("sqm.emoji.url", sUpload.fileDomain() + "/emoji/");
            im().setUploadDomain(sUpload.fileDomain());
        }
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
