/*
 * Runs the IM engine against the IM server from StandIns, logged in as the second account, while
 * an ImPeer connected as the first account sends and receives. The test class is itself the
 * ChatListVM callback: connection statuses, chat updates and received messages are collected in
 * lists that the waits and assertions inspect. logIn is public and static because other tests
 * reuse it to sign the app in. The first test covers receiving, storing, sending and reconnecting
 * after a server-side drop; the second checks that a rejected IM token is replaced by a new one.
 */
package cn.galrino.sqm.viewmodel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.ImPeer;
import cn.galrino.sqm.Screens;
import cn.galrino.sqm.StandIns;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.im.IMChat;
import cn.galrino.sqm.model.bean.im.IMMessage;
import standin.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The IM engine (ChatListVM → ChatModel → ChatManager) against the IM stand-in, the app logged in
 * as user 13800000002 (IM id u1002), a peer device as 13800000001 (u1001).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEngineTest implements ChatListVM.CallBack {
    @Rule
    public final Screens mScreens = new Screens();

    private ImServer mIm;
    private ChatListVM mVM;
    private ImPeer mPeer;
    /**
     * Statuses passed to onConnChange, in order: 1 is expected once connected, 0 after the server
     * drops the socket.
     */
    private final List<Integer> mConn = new ArrayList<>();
    private final List<IMMessage> mNotified = new ArrayList<>();
    /**
     * Chats from both onChatUpdate and onChatAdd go here.
     */
    private final List<IMChat> mUpdated = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.api();
        mIm = StandIns.im();
        UserManager.getInstance().clearCache();
        UserManager.getInstance().clearCacheIM();
        // Every test starts logged in as the second account, whose IM id is u1002.
        logIn("13800000002");
    }

    /** Logs the app in as LoginActivity does: token, then the user's info (with its IM account). */
    public static void logIn(String phone) {
        // Each callback appends its success data or failure tag, so the list's size counts
        // finished calls, whatever their outcome.
        List<Object> done = new ArrayList<>();
        LoginModelImpl login = new LoginModelImpl();
        login.login(phone, "123456", listener(done));
        // The info request starts only once login has answered, which keeps the two calls in
        // order.
        StandIns.awaitMain(() -> done.size() == 1);
        login.getMyInfo(listener(done));
        StandIns.awaitMain(() -> done.size() == 2);
    }

    /**
     * Both outcomes append to done, so a failing call still ends the wait; the test then fails on
     * its assertions instead of hanging.
     */
    private static <T> HttpResponseListener<T> listener(List<Object> done) {
        return new HttpResponseListener<T>() {
            @Override
            public void onSuccess(T data) {
                done.add(data);
            }

            @Override
            public void onFailure(Object tag) {
                done.add(tag);
            }
        };
    }

    /** The IM session ends with the Screens rule. */
    @After
    public void tearDown() throws Exception {
        if (mVM != null) {
            // mVM is set only after startIm, so tests that never start the engine skip onDestroy.
            mVM.onDestroy();
        }
        if (mPeer != null) {
            mPeer.closeBlocking();
        }
    }

    private void startIm() {
        mVM = new ChatListVM(this);
        // Creating ChatListVM starts the connection; the wait needs both a status of 1 from the
        // callback and the server listing u1002 online.
        StandIns.awaitMain(() -> mConn.contains(1) && mIm.isOnline("u1002"));
    }

    @Test
    public void connectsReceivesStoresSendsAndReconnects() throws Exception {
        startIm();
        // the store outlives a test (the engine is a process-wide singleton): count from what it holds
        IMChat before = ChatModel.Companion.getInstance().getMCache().getChat("u1001");
        int unread = before == null ? 0 : before.getUnReadCount();
        mPeer = ImPeer.connect("im13800000001", "im123456");
        mPeer.say("u1002", "你好");
        // Exactly one message reaches onMessageReceive, and it is the peer's.
        StandIns.awaitMain(() -> mNotified.size() == 1);
        assertEquals("u1001", mNotified.get(0).getFromId());
        IMChat chat = ChatModel.Companion.getInstance().getMCache().getChat("u1001");
        assertEquals(unread + 1, chat.getUnReadCount());
        assertEquals("你好", chat.getLastMessage());

        ChatModel.Companion.getInstance().sendMessage("u1001", "face[微笑]");
        // frames holds what the peer received, so the first frame is the app's message, sent with
        // fromid u1002.
        StandIns.awaitMain(() -> mPeer.frames.size() == 1);
        assertTrue(mPeer.frames.get(0).contains("\"fromid\":\"u1002\""));
        assertTrue(mPeer.frames.get(0).contains("face[微笑]"));

        // The local store lists newest first: the sent face message at index 0 and the received
        // greeting at index 1.
        List<IMMessage> stored = ChatModel.Companion.getInstance().loadMessageLocal("u1001").blockingFirst();
        assertEquals("face[微笑]", stored.get(0).getContent());
        assertEquals("你好", stored.get(1).getContent());
        // the stand-in doesn't echo: nothing came back to the sender
        assertEquals(1, mNotified.size());

        // the server drops the socket: the banner shows, the engine reconnects on a new client, and a
        // message sent meanwhile goes out once it is back
        mIm.disconnect("u1002");
        // Status 0 reaching the callback marks the drop the server caused.
        StandIns.awaitMain(() -> mConn.contains(0));
        ChatModel.Companion.getInstance().sendMessage("u1001", "断线时发的");
        // The message sent while disconnected reaches the peer as its second frame, which can only
        // happen after the engine has reconnected.
        StandIns.awaitMain(() -> mPeer.frames.size() == 2);
        assertTrue(mPeer.frames.get(1).contains("断线时发的"));
        // The server again lists u1002 online at the end, so the new client stayed connected.
        assertTrue(mIm.isOnline("u1002"));
    }

    @Test
    public void rejectedImTokenIsReplacedByAFreshLogin() {
        // A token the server will not accept is stored before the engine starts, to force a
        // rejection.
        UserManager.getInstance().setIMAccessToken("stale-token");
        startIm();
        assertEquals("u1002", UserManager.getInstance().getUserInfoIM().getId());
        assertFalse("stale-token".equals(UserManager.getInstance().getIMAccessToken()));
        List<String> calls = mIm.received();
        // The new login shows up as a POST to oauth/token in the IM server's request log.
        assertTrue(calls.contains("POST oauth/token"));
    }

    @Override
    public void onConnChange(int status) {
        mConn.add(status);
    }

    /**
     * The tests do not check list loads or deletions, so these two callbacks record nothing.
     */
    @Override
    public void onChatListLoad(List<? extends IMChat> source) {
    }

    @Override
    public void onChatUpdate(IMChat chat) {
        mUpdated.add(chat);
    }

    @Override
    public void onChatAdd(IMChat chat) {
        mUpdated.add(chat);
    }

    @Override
    public void onChatDelete(IMChat chat) {
    }

    @Override
    public void onMessageReceive(IMMessage message) {
        mNotified.add(message);
    }
}
