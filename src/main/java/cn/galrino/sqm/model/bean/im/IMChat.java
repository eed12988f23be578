/*
 * Holds one conversation row: the peer's id, name, avatar and type, the unread count, the last
 * message and its time, and the id of the IM user the row belongs to. The class only holds values;
 * IMChat rows are what ChatEntity display rows are built from.
 */
package cn.galrino.sqm.model.bean.im;

/**
 * 一个会话，对应本地表 t_chat 的一行。chatId 为对方的用户ID。
 */
public class IMChat {
    private String chatId;
    private String name;
    private String avatar;
    /**
     * type is free text; no fixed set of values is enforced here.
     */
    private String type;
    /**
     * 未读数
     */
    private int unReadCount;
    private String lastMessage;
    /**
     * 最后一条消息的时间（毫秒），0 表示没有
     */
    private long lastTimestamp;
    /**
     * 当前登录的 IM 用户ID
     */
    private String ownerId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Primitive int, so a new object starts at 0; the setter accepts any value, including
     * negatives.
     */
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * Because the field is a primitive long it can never be null, so 0 stands in for "no last
     * message".
     */
    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
