/*
 * Models one chat message for the message list. The type is fixed at construction, while status,
 * text, image path, time string and sender are filled in afterwards through setters. The remaining
 * IMessage methods return fixed values.
 */
package cn.galrino.sqm.entity.chat;

import java.util.HashMap;
import java.util.UUID;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

/**
 * 消息列表中的一条消息。type 为 IMessage.MessageType 的序号，决定 MsgListAdapter 用哪个 ViewHolder；
 * 文字消息用 text，图片消息用 contentFile（图片地址）。
 */
public class MyMessage implements IMessage {
    /**
     * 每条消息唯一，列表按它查找消息
     */
    private final String msgId = UUID.randomUUID().toString();
    private final int type;
    /**
     * Null until setMessageStatus is called.
     */
    private MessageStatus messageStatus;
    private String text;
    private String contentFile;
    /**
     * Held as ready text; this class does no date formatting.
     */
    private String timeString;
    private IUser user;

    public MyMessage(int type) {
        this.type = type;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContentFile() {
        return contentFile;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    /**
     * 图片消息的图片地址，即 contentFile
     */
    public String getMediaFilePath() {
        return contentFile;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public IUser getUser() {
        return user;
    }

    public void setUser(IUser user) {
        this.user = user;
    }

    /**
     * Returns the same object as getUser, so setUser sets the sender for both calls.
     */
    public IUser getFromUser() {
        return user;
    }

    /**
     * 没有语音、视频消息，时长为 0
     */
    public long getDuration() {
        return 0;
    }

    /**
     * Returns null for every message.
     */
    public String getProgress() {
        return null;
    }

    /**
     * Returns null rather than an empty map, so a caller that reads extras must handle null.
     */
    public HashMap<String, String> getExtras() {
        return null;
    }
}
