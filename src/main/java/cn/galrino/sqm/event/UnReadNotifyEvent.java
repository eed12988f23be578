package cn.galrino.sqm.event;

/**
 * 未读通知数有变化，HomeActivity 收到后重新读取未读数。
 */
public class UnReadNotifyEvent {
}
