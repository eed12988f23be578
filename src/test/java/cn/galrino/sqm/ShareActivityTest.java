/*
 * Opens the share screen with a task's extras after a TaskSession login, then waits for the
 * share-code answer to fill the screen. The first test checks the request body, the composed share
 * text, the commission label and the QR image. It then copies the text to the clipboard and saves
 * the laid-out poster into the camera folder. The second test uses a task id the server refuses
 * and checks the toasts and the empty commission label.
 */
package cn.galrino.sqm;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.galrino.sqm.ui.fragment.ShareTaskFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a task from ShareActivity's Intent: the share code and link from user/generateSharedCode
 * fill the poster text and its QR picture; copy and save; a failed code request says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    private static ShareActivity open(long taskId) {
        TaskSession.login("13800000001");
        // The commission 2.5f comes back as "2.5" in both the share text and the commission label.
        Intent intent = new Intent().putExtra("taskId", taskId).putExtra("commission", 2.5f)
                .putExtra("shareCommission", 0.5f).putExtra("title", "关注公众号领红包").putExtra("time", "3分钟");
        return Screens.build(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsCodeAndQrPosterThenCopiesAndSaves() {
        ShareActivity activity = open(101);
        TextView shareText = activity.findViewById(R.id.tv_share_text);
        // The link's host only shows up in the text once the code answer has been handled.
        StandIns.awaitMain(() -> shareText.getText().toString().contains("share.example"));
        assertTrue(TaskSession.lastBody("user/generateSharedCode").contains("\"taskId\":101"));
        String text = shareText.getText().toString();
        // (?s) lets . match newlines. The text must be the title line, then a line containing the
        // commission, then the link carrying sourceId and taskId, then the rest.
        assertTrue(text, text.matches("(?s)关注公众号领红包\n.*2\\.5.*\nhttp://share\\.example/\\?sourceId=1001&&taskId=101\n.*"));
        // The share code sits between two # signs: AB12CD followed by digits.
        assertTrue(text, text.matches("(?s).*#AB12CD\\d+#.*"));
        assertEquals("佣金￥2.5", ((TextView) activity.findViewById(R.id.tv_comm)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.bt_copy_text).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // With both storage permissions granted, the save goes ahead without a permission prompt.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // a phone's camera folder exists (the app writes into it, it does not create it)
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs());
        View poster = activity.findViewById(R.id.share_poster);
        // Gives the poster a real size (720 wide, height as it needs) before saving; a view that
        // has had no layout pass is 0 by 0.
        poster.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        poster.layout(0, 0, 720, poster.getMeasuredHeight());
        activity.findViewById(R.id.bt_save_pic).performClick();
        // The folder was created empty just above, so exactly one file means exactly one saved
        // picture.
        StandIns.awaitMain(() -> new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list().length == 1);
    }

    @Test
    public void aFailedCodeRequestSaysSo() {
        // The server refuses task 999, so the code request fails.
        ShareActivity activity = open(999);
        // the error answer's toast, then in the same callback the screen's own failure toast
        StandIns.awaitMain(() -> ShadowToast.showedToast("code: 404任务不存在"));
        String shown = ShadowToast.getTextOfLatestToast();
        ((ShareTaskFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).showFailed();
        // Calling showFailed again must produce the same text as the latest toast. This shows that
        // the last toast after the failure was the screen's own failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), shown);
        // With no code answer, the commission label keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_comm)).getText().toString());
    }
}
