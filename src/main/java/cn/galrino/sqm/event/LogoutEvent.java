package cn.galrino.sqm.event;

/**
 * 退出登录（LoginModelImpl.logout 通过 RxBus 发出），IM 据此断开并清理缓存。
 */
public class LogoutEvent {
}
