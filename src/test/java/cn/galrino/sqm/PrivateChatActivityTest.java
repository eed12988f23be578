/*
 * Runs the private chat screen against local IM and upload servers, with ImPeer acting as the
 * other user's client. setUp clears the cached user and IM state, logs the app user in through
 * ChatEngineTest, and grants storage read permission for the picture pick. The test waits for the
 * app user to be online, then has the peer send a message so the chat exists in ChatModel's cache.
 * It opens PrivateChatActivity on that chat and checks history, sending, a received picture, tap
 * actions and an upload.
 */
package cn.galrino.sqm;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.ui.fragment.ChatListFragmentTest;
import cn.galrino.sqm.viewmodel.ChatEngineTest;
import cn.galrino.sqm.viewmodel.ChatModel;
import standin.ImServer;
import standin.UploadServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Private chat between 13800000002 (the app) and 13800000001 (another device), opened as the chat
 * list's row opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    private ImServer mIm;
    private UploadServer mUpload;
    private ImPeer mPeer;

    @Before
    public void setUp() {
        StandIns.api();
        mIm = StandIns.im();
        mUpload = StandIns.upload();
        UserManager.getInstance().clearCache();
        UserManager.getInstance().clearCacheIM();
        ChatEngineTest.logIn("13800000002");
        // The picture picked later is read from storage, which needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The screens and the IM session end with the Screens rule. */
    @After
    public void tearDown() throws Exception {
        // mPeer is still null if the test failed before connecting, so there is nothing to close.
        if (mPeer != null) {
            mPeer.closeBlocking();
        }
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void historySendReceiveTapsAndPictureUpload() throws Exception {
        ChatListFragmentTest.showChatList();
        // The peer's message is addressed to u1002, so the app must be connected before it is
        // sent.
        StandIns.awaitMain(() -> mIm.isOnline("u1002"));
        mPeer = ImPeer.connect("im13800000001", "im123456");
        mPeer.say("u1002", "你好");
        // The chat enters the cache only once the message has arrived, and the screen is opened on
        // that cached chat.
        StandIns.awaitMain(() -> ChatModel.Companion.getInstance().getMCache().getChat("u1001") != null);

        PrivateChatActivity activity = Screens.build(PrivateChatActivity.class,
                new Intent().putExtra("chatId", "u1001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_list);
        StandIns.awaitMain(() -> "小林".contentEquals(((TextView) activity.findViewById(R.id.title_text_view)).getText()));
        // Rows exist only after layout, so this is repeated after each change to the list.
        ChatListFragmentTest.layout(list);
        // history from the store, newest first (earlier chats of this install may lie below it)
        int history = list.getAdapter().getItemCount();
        assertEquals("你好", text(list.findViewHolderForAdapterPosition(0).itemView));

        // send: the peer gets it, the list shows it first
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("早 face[微笑]");
        activity.findViewById(R.id.btn_send).performClick();
        // frames holds what the peer received, so one frame means the send went out.
        StandIns.awaitMain(() -> mPeer.frames.size() == 1);
        assertTrue(mPeer.frames.get(0).contains("\"content\":\"早 face[微笑]\""));
        // A successful send clears the input.
        assertEquals("", input.getText().toString());
        ChatListFragmentTest.layout(list);
        // Only the plain-text prefix is compared, because the displayed form of the face tag is
        // not checked.
        assertTrue(text(list.findViewHolderForAdapterPosition(0).itemView).startsWith("早 "));

        // receive a picture: tapping it opens the picture browser; tapping a text copies it
        mPeer.say("u1002", "img[" + mUpload.fileDomain() + "/sea.jpg]");
        // history + 2 counts the sent text and the received picture as two new rows.
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() == history + 2);
        ChatListFragmentTest.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(Arrays.asList(mUpload.fileDomain() + "/sea.jpg"), browse.getStringArrayListExtra("data"));
        // Position 2 is the peer's first text: the list runs newest first, after the picture at 0
        // and the sent text at 1.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_content).performClick();
        StandIns.awaitMain(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the picture panel: pick an image, it goes to the upload service and out as img[url]
        activity.findViewById(R.id.cl_bottom).findViewById(R.id.iv_picture).performClick();
        ViewGroup panel = activity.findViewById(R.id.cl_panel);
        // The panel's second child is the image entry, and its first child starts the pick.
        View entry = panel.getChildAt(1);
        assertEquals(View.VISIBLE, entry.getVisibility());
        ((ViewGroup) entry).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("beach", ".jpg");
        // The content is a few arbitrary bytes, and the check below compares them byte for byte
        // with what the upload server stored.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Feeds the pick result back as a gallery would, carrying the file's URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIns.awaitMain(() -> mPeer.frames.size() == 2);
        String sent = mPeer.frames.get(1);
        // Extracts the stored key from img[domain/key] in the second frame. The key ends with an
        // underscore plus the original file name.
        String key = sent.replaceAll(".*img\\[" + mUpload.fileDomain() + "/([^\\]]+)\\].*", "$1");
        assertTrue(key.endsWith("_" + picture.getName()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), mUpload.file(key));
    }
}
