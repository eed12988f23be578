/*
 * Holds one chat message as it is kept locally: receiver, sender, content, type, read status and
 * send time. Content embeds its kind as a marker inside the string, so readers must tell text from
 * face, image and video entries by parsing it.
 */
package cn.galrino.sqm.model.bean.im;

/**
 * 一条聊天消息，对应本地表 t_message 的一行（不含行ID与 owner_id）。
 */
public class IMMessage {
    /**
     * 接收者ID
     */
    private String toId;
    /**
     * 发送者ID
     */
    private String fromId;
    /**
     * 内容：文本、face[名字]、img[url]、video[url]
     */
    private String content;
    /**
     * 消息类型，0 为普通消息
     */
    private int type;
    /**
     * 阅读状态
     */
    private int readStatus;
    /**
     * 发送时间（毫秒）；收到的消息没有 timestamp 时为 null
     */
    private Long sendTime;

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * Returns the raw string; markers such as img[...] are not split out here.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Primitive int, so a new message starts with read status 0.
     */
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * May return null for a received message; unboxing it to long without a check throws
     * NullPointerException.
     */
    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }
}
