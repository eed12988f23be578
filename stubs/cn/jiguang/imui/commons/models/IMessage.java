/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.commons.models.IMessage), which no registry serves.
 * Only the members the chat code calls. The int from getType() is the ordinal of a MessageType;
 * MsgListAdapter picks the row layout and holder by it.
 */
package cn.jiguang.imui.commons.models;

/**
 * 聊天消息
 */
public interface IMessage {

    /**
     * @return MessageType 的 ordinal()
     */
    int getType();

    String getText();

    /**
     * @return 图片、视频等消息的文件地址
     */
    String getMediaFilePath();

    enum MessageType {
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VIDEO,
        RECEIVE_VIDEO
    }

    enum MessageStatus {
        SEND_SUCCEED,
        RECEIVE_SUCCEED
    }
}
