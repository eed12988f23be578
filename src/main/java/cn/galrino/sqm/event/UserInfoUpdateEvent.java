package cn.galrino.sqm.event;

/**
 * 用户信息已更新（UserManager.updateUserInfo 通过 EventBus 发出），界面据此刷新。
 */
public class UserInfoUpdateEvent {
}
