/*
 * Logs in, opens ContactActivity and checks the version text and the panel the checkVersion answer
 * shows. The download path first needs permission to install unknown apps, then starts
 * DownloadService. The test builds that service and runs onHandleIntent on its own thread, then
 * completes Robolectric's queued request by setting its status. It waits for the local broadcast
 * carrying the download id. The second test raises the installed versionCode so the check reports
 * up to date.
 */
package cn.galrino.sqm;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.UserManager;
import standin.ApiServer;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About: version, the check against agent/checkVersion, and the download of the newer APK through
 * the platform's DownloadManager (Robolectric's), which DownloadService watches until it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Kept for its url, which the expected download address is built from.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = StandIns.api();
        UserManager.getInstance().clearCache();
        Accounts.login("13800000001", "123456");
    }

    @Test
    public void newerVersionShowsPanelAndDownloads() throws Exception {
        ContactActivity a = Screens.build(ContactActivity.class).setup().get();
        assertEquals("版本：official_1.0.0", text(a, R.id.tv_version));
        // The panel appears only once the version answer has reached the main thread.
        StandIns.awaitMain(() -> a.findViewById(R.id.ll_new_version).getVisibility() == View.VISIBLE);
        assertEquals("有新版本:V1.1.0可更新", text(a, R.id.tv_new_version));

        // "install unknown apps" not yet allowed: the platform setting opens first
        tap(a, R.id.bt_download);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(a).getNextStartedActivity().getAction());
        // Robolectric's package manager now reports that installs may be requested, so the second
        // tap starts the service instead of the setting.
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        tap(a, R.id.bt_download);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service's data is the server's address followed by the APK path from the version
        // answer.
        assertEquals(mServer.url() + "download/sqm-1.1.0.apk", start.getDataString());

        List<Intent> done = new ArrayList<>();
        // Registered before the service runs, so the completion broadcast can't be sent before
        // anyone listens.
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent);
            }
        }, new IntentFilter(DownloadService.BROADCAST_ACTION));
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        // onHandleIntent keeps running until the download ends, so it gets its own thread and the
        // test thread stays free to finish the request.
        Thread worker = new Thread(() -> service.onHandleIntent(start));
        worker.start();
        ShadowDownloadManager manager = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // Polls for up to ten seconds, yielding between checks, until the worker has enqueued a
        // request; past the deadline the assert fails.
        for (long end = System.currentTimeMillis() + 10_000; manager.getRequestCount() == 0; Thread.yield()) {
            assertTrue("no download enqueued", System.currentTimeMillis() < end);
        }
        // The newest request is taken to have id count minus one; with one request enqueued that
        // is 0.
        long id = manager.getRequestCount() - 1;
        DownloadManager.Request request = manager.getRequest(id);
        assertEquals(start.getData(), shadowOf(request).getUri());
        assertTrue(shadowOf(request).getDestination().getPath().matches(".*/Download/[^/]+\\.apk"));
        // Marking the request successful ends the service's watch, letting the worker finish; join
        // waits at most ten seconds.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        worker.join(10_000);
        StandIns.awaitMain(() -> !done.isEmpty());
        // The broadcast carries the download id under EXTENDED_DATA_STATUS; -1 as default makes a
        // missing extra fail.
        assertEquals(id, done.get(0).getLongExtra(DownloadService.EXTENDED_DATA_STATUS, -1));
    }

    @Test
    public void sameVersionSaysUpToDate() throws Exception {
        // the installed app is the stand-in's newest version
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = 2;
        // installPackage replaces the package info Robolectric reports, so ContactActivity
        // compares against versionCode 2.
        shadowOf(app.getPackageManager()).installPackage(info);
        ContactActivity a = Screens.build(ContactActivity.class).setup().get();
        StandIns.awaitMain(() -> a.findViewById(R.id.tv_new_version_already).getVisibility() == View.VISIBLE);
        // The new-version panel must stay hidden when the installed version is up to date.
        assertEquals(View.GONE, a.findViewById(R.id.ll_new_version).getVisibility());
    }
}
