/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.commons.models.IUser), which no registry serves. Only
 * the member the chat code calls.
 */
package cn.jiguang.imui.commons.models;

/**
 * 消息的发送者
 */
public interface IUser {
    String getId();
}
