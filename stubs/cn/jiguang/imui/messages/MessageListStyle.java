/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.messages.MessageListStyle), which no registry serves.
 * MsgListAdapter passes it to holders that implement DefaultMessageViewHolder; the chat code's
 * holders read nothing from it, so it carries no attributes.
 */
package cn.jiguang.imui.messages;

/**
 * 消息列表样式
 */
public class MessageListStyle {
}
