/*
 * Opens the share screen with only an article id and title after a TaskSession login, and waits
 * for the link to be filled. It then checks the request body, the link text, the title, the invite
 * code and the QR image. Copying the link must put the same text on the clipboard and show a
 * confirmation toast. Article 999 is refused, and its link stays empty.
 */
package cn.galrino.sqm;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing an article from ShareActivity's Intent (as the article detail opens it): the link from
 * user/generateSharedCode fills the copy text and the QR poster with the user's invite code; a
 * failed code request says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareArticleTest {
    @Rule
    public final Screens mScreens = new Screens();

    private static ShareActivity open(long articleId) {
        TaskSession.login("13800000001");
        // Unlike a task share, no commission or time extras are passed, only the article id and
        // title.
        Intent intent = new Intent().putExtra("articleId", articleId).putExtra("title", "新手推广攻略");
        return Screens.build(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsLinkInviteCodeAndQrPosterThenCopiesTheText() {
        ShareActivity activity = open(201);
        TextView link = activity.findViewById(R.id.tv_link);
        // A non-empty link means the code answer has been handled.
        StandIns.awaitMain(() -> link.getText().length() > 0);
        // The request body carries the article id as a JSON number.
        assertTrue(TaskSession.lastBody("user/generateSharedCode").contains("\"articleId\":201"));
        String text = link.getText().toString();
        assertTrue(text, text.startsWith("【新手推广攻略】点击链接查看：http"));
        assertEquals("新手推广攻略", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("我的邀请码：AB12CD", ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.btn_copy_link).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy also confirms itself with a toast.
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCodeRequestSaysSo() {
        ShareActivity activity = open(999);
        // Waits for the error answer's toast, which names the 404 code and the server's message.
        StandIns.awaitMain(() -> ShadowToast.showedToast("code: 404文章不存在"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
    }
}
