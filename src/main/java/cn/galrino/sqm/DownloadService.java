/*
 * Downloads an APK through the system DownloadManager to a fixed file under the external Download
 * directory, then reports completion. Each request's URL comes from the Intent's data string.
 * onHandleIntent removes any old copy, enqueues the download, and queries its status in a loop on
 * the IntentService worker thread until it succeeds, fails, or the query throws. Only on success
 * is a local broadcast sent with BROADCAST_ACTION, carrying the download id under
 * EXTENDED_DATA_STATUS.
 */
package cn.galrino.sqm;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

public class DownloadService extends IntentService {
    /**
     * Obtained only when a download succeeds, just before broadcasting.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private String TAG = "DownloadService";

    public static final String BROADCAST_ACTION = "cn.galrino.sqm.BROADCAST";
    public static final String EXTENDED_DATA_STATUS = "cn.galrino.sqm.STATUS";

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String downloadUrl = intent.getDataString();
        Log.i(TAG, downloadUrl);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        // Every download writes to this same path, so each new download replaces the previous
        // file.
        String localUrl = Environment.getExternalStorageDirectory()+"/Download/youkaixin.apk";

        // An existing file is deleted first; if deletion fails, the method returns and nothing is
        // enqueued.
        if(isFileExists(localUrl)) {
            boolean result = deleteApkFile(localUrl);
            if(!result) {
                return;
            }

        }

        // defined file local path
        request.setDestinationUri(Uri.fromFile(new File(localUrl)));
        // allow notification
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // defined notification's title and description
        // it will be shown in notification bar
        request.setTitle("又开薪");
        request.setDescription("应用正在下载");

        // disable roaming
        request.setAllowedOverRoaming(false);

        // start this download
        long downloadId = downloadManager.enqueue(request);
        // The broadcast is built once with the enqueued id so receivers can match it to this
        // download.
        final Intent broadcastIntent = new Intent(BROADCAST_ACTION);
        broadcastIntent.putExtra(EXTENDED_DATA_STATUS, downloadId);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        // keep polling until the download has succeeded
        boolean polling = true;
        // The loop ends on STATUS_SUCCESSFUL, STATUS_FAILED or any exception; paused, pending,
        // running and unknown statuses fall through and query again.
        while(polling) {
            try {
                Cursor cursor = downloadManager.query(query);
                if (cursor!=null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                      mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
                      mLocalBroadcastManager.sendBroadcast(broadcastIntent);
                      polling = false;
                      break;
                    case DownloadManager.STATUS_FAILED:
                      polling = false;
                      break;
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                    default:
                      break;
                    }
                }
                // Each pass closes its cursor so repeated queries do not leave cursors open.
                if(cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                polling = false;
            }
        }
    }

    private boolean isFileExists(String localUrl) {
        return new File(localUrl).exists();
    }

    private boolean deleteApkFile(String localUrl) {
        File apkFile = new File(localUrl);
        return apkFile.delete();
    }

}
