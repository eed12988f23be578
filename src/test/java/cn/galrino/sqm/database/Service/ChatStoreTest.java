/*
 * Exercises MessageSvc and ChatSvc directly, with no screen, passing the owner id first to each
 * store call. The message test stores five alternating messages between me and peer at times 1000
 * to 5000, plus one from another peer and one under another owner. It then pages the me and peer
 * conversation newest first. The chat test adds and updates chats to check unread counting,
 * clearing and the name update, and checks that another owner sees none of them.
 */
package cn.galrino.sqm.database.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.galrino.sqm.model.bean.im.IMChat;
import cn.galrino.sqm.model.bean.im.IMMessage;

import static org.junit.Assert.assertEquals;

/** The local IM store (rebate.db): messages, chats and users kept per owner. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {

    private static IMMessage message(String from, String to, long time, String content) {
        IMMessage m = new IMMessage();
        m.setFromId(from);
        m.setToId(to);
        m.setSendTime(time);
        m.setContent(content);
        return m;
    }

    private static IMChat chat(String id, long time, String last) {
        IMChat c = new IMChat();
        c.setChatId(id);
        c.setLastTimestamp(time);
        c.setLastMessage(last);
        c.setUnReadCount(1);
        return c;
    }

    @Test
    public void messagesComeNewestFirstPagedAndOnlyTheOwnersChat() {
        MessageSvc svc = new MessageSvc();
        for (int i = 1; i <= 5; i++) {
            // Even i goes from me to peer and odd i from peer to me, all under owner me, so the
            // query must gather both directions into one conversation.
            svc.addMessage("me", message(i % 2 == 0 ? "me" : "peer", i % 2 == 0 ? "peer" : "me", 1000L * i, "m" + i));
        }
        // The messages at 9000 and 8000 are newer than all five, so they would lead the page if
        // the query didn't keep to this chat and owner.
        svc.addMessage("me", message("other", "me", 9000L, "another chat"));
        svc.addMessage("someone", message("peer", "someone", 8000L, "another owner"));

        // Page 0 of size 3 holds m5, m4, m3. Page 1 holds the remaining two, so its second entry
        // is the oldest, m1 at time 1000.
        List<IMMessage> first = svc.queryMessageList("peer", "me", 0, 3);
        assertEquals("m5 m4 m3", first.get(0).getContent() + " " + first.get(1).getContent() + " " + first.get(2).getContent());
        List<IMMessage> rest = svc.queryMessageList("peer", "me", 1, 3);
        assertEquals(2, rest.size());
        assertEquals("m1", rest.get(1).getContent());
        assertEquals(1000L, rest.get(1).getSendTime().longValue());
    }

    @Test
    public void unreadCountsUpPerMessageClearsAndInfoUpdatesUnderTheOwner() {
        ChatSvc svc = new ChatSvc();
        svc.addOrUpdateChat("me", chat("peer", 1000L, "hi"));
        // A second add for peer updates the existing chat: unread goes from 1 to 2, and the last
        // message and time become the newer ones.
        svc.addOrUpdateChat("me", chat("peer", 2000L, "img[http://h/x.jpg]"));
        svc.addOrUpdateChat("me", chat("third", 1500L, "yo"));
        List<IMChat> list = svc.queryChatList("me", 0, 100);
        // peer, at time 2000, comes ahead of third, at 1500.
        assertEquals("peer", list.get(0).getChatId());
        assertEquals(2, list.get(0).getUnReadCount());
        assertEquals("img[http://h/x.jpg]", list.get(0).getLastMessage());

        IMChat read = new IMChat();
        read.setChatId("peer");
        // A chat carrying only its id brings the unread count to 0 and leaves the last time at
        // 2000.
        svc.updateChat("me", read);
        IMChat info = new IMChat();
        info.setChatId("peer");
        info.setName("小林");
        info.setAvatar("http://h/a.png");
        svc.updateChatInfo("me", info);
        IMChat peer = svc.queryChat("peer");
        assertEquals(0, peer.getUnReadCount());
        assertEquals("小林", peer.getName());
        assertEquals(2000L, peer.getLastTimestamp());
        // None of these chats belong to owner someone.
        assertEquals(0, svc.queryChatList("someone", 0, 100).size());
    }
}
