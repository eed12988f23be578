/*
 * Immutable event whose chat and operation code are fixed in the constructor; nothing checks that
 * opt is 0, 1 or 2.
 */
package cn.galrino.sqm.event;

import cn.galrino.sqm.model.bean.im.IMChat;

/**
 * 会话变化。opt：0 新增，1 更新，2 删除；chat 可能为 null（清未读时会话不在缓存中）。
 */
public class ChatEvent {
    private IMChat chat;
    private int opt;

    public ChatEvent(IMChat chat, int opt) {
        this.chat = chat;
        this.opt = opt;
    }

    public IMChat getChat() {
        return chat;
    }

    public int getOpt() {
        return opt;
    }
}
