/*
 * Exercises the chat list fragment while it is logged in as one account and a second account,
 * connected from outside through ImPeer, sends it messages. One test checks that a message
 * produces a row with the sender, the text and an unread count one above what the shared chat
 * store already held. The same test checks that one notification is posted and that a tap opens
 * the private chat. The other test starts a brand-new user, whose list is empty, and checks that
 * the first conversation replaces the empty hint. setUp clears both user caches so each test's
 * login decides the account, and tearDown closes the peer socket.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import cn.galrino.sqm.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.galrino.sqm.Accounts;
import cn.galrino.sqm.ImPeer;
import cn.galrino.sqm.PrivateChatActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.im.IMChat;
import cn.galrino.sqm.viewmodel.ChatEngineTest;
import cn.galrino.sqm.viewmodel.ChatModel;
import standin.ImServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat list tab (Home page 4), logged in as 13800000002; 13800000001 writes from another device. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * IM server from StandIns, polled so a test sends only after the app's IM id shows as online.
     */
    private ImServer mIm;
    /**
     * Set only by tests that connect a peer, which is why tearDown checks it for null.
     */
    private ImPeer mPeer;

    @Before
    public void setUp() {
        StandIns.api();
        mIm = StandIns.im();
        UserManager.getInstance().clearCache();
        // Both the user cache and the IM cache are cleared, so the login each test performs alone
        // decides which user and IM account are in use.
        UserManager.getInstance().clearCacheIM();
    }

    /** The screens and the IM session end with the Screens rule. */
    @After
    public void tearDown() throws Exception {
        if (mPeer != null) {
            // closeBlocking returns once the socket is closed, so the peer is gone before the next
            // test connects.
            mPeer.closeBlocking();
        }
    }

    /** Shows the tab as HomeActivity's pager does: the fragment in an activity. */
    public static ActivityController<FragmentActivity> showChatList() {
        ActivityController<FragmentActivity> host = Screens.build(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so callers can look up its views as soon as
        // this method returns.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChatListFragment.newInstance(3)).commitNow();
        return host;
    }

    public static void layout(View v) {
        // Robolectric runs no layout pass on its own here. Measuring and laying out at a fixed
        // 1080×1920 makes the RecyclerView bind view holders, so findViewHolderForAdapterPosition
        // can return rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void messageFromAnotherUserShowsUnreadRowNotifiesAndOpensChat() throws Exception {
        ChatEngineTest.logIn("13800000002");
        FragmentActivity activity = showChatList().get();
        // Waiting until the server lists u1002 online means the app's socket is open before the
        // peer writes, so the message arrives live rather than being missed.
        StandIns.awaitMain(() -> mIm.isOnline("u1002"));
        RecyclerView list = activity.findViewById(R.id.rl_chat);
        // the store outlives a test (the engine is a process-wide singleton): count from what it holds
        IMChat before = ChatModel.Companion.getInstance().getMCache().getChat("u1001");
        // A chat never seen before has no entry and counts from 0; if an earlier test left 2
        // unread, this test expects the badge to read "3".
        int unread = before == null ? 0 : before.getUnReadCount();

        mPeer = ImPeer.connect("im13800000001", "im123456");
        mPeer.say("u1002", "你好");
        StandIns.awaitMain(() -> {
            layout(list);
            // The list is laid out on every poll, so that row 0 is bound from the adapter's
            // current data before its name and badge are compared.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            // the row may already stand from an earlier test: wait for this message's count
            return row != null && "小林".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText())
                    && String.valueOf(unread + 1).contentEquals(((TextView) row.itemView.findViewById(R.id.tv_red_dot)).getText());
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("你好", ((TextView) row.findViewById(R.id.tv_last_message)).getText().toString());
        TextView dot = row.findViewById(R.id.tv_red_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(String.valueOf(unread + 1), dot.getText().toString());
        // tv_network staying GONE shows the connection held throughout.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_network).getVisibility());

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // The shadow keeps every notification posted, so a count of exactly 1 means the one
        // message raised one notification and nothing else did.
        assertEquals(1, posted.size());
        assertEquals("你好", shadowOf(posted.get(0)).getContentText().toString());

        // Tapping the row should start PrivateChatActivity with the sender's IM id as the chatId
        // extra.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1001", next.getStringExtra("chatId"));
    }

    @Test
    public void firstConversationOfANewUserReplacesTheEmptyHint() throws Exception {
        // The IM id is "u" followed by the user id, so user id 1005 would give "u1005"; the online
        // check and the peer's message both target it.
        String me = "u" + Accounts.newUser().getUserId();
        FragmentActivity activity = showChatList().get();
        StandIns.awaitMain(() -> mIm.isOnline(me));
        RecyclerView list = activity.findViewById(R.id.rl_chat);
        // A fresh user has no conversations, so the empty hint shows and the list is hidden until
        // the first chat arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tx_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        mPeer = ImPeer.connect("im13800000001", "im123456");
        mPeer.say(me, "你好");
        // An item count of 1 marks the first conversation's arrival; the hint and the list swap
        // visibility only after that.
        StandIns.awaitMain(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tx_empty).getVisibility());
        // The list was hidden until now, so it is laid out before row 0 can be read.
        layout(list);
        assertEquals("你好", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_last_message)).getText().toString());
    }
}
