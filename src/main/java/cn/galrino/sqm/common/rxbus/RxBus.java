/*
 * Wraps a private EventBus instance in a double-checked lazy singleton; register and unregister
 * check isRegistered first, so repeated or unmatched calls are no-ops.
 */
package cn.galrino.sqm.common.rxbus;

import org.greenrobot.eventbus.EventBus;

/**
 * IM 模块内部的事件总线：一个独立的 EventBus 实例（与 EventBus.getDefault() 分开）。
 * 订阅者用 org.greenrobot.eventbus.Subscribe 标注方法，按参数类型分发；
 * threadMode = MAIN 的方法在主线程收到事件，post 可在任意线程调用。
 */
public class RxBus {
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile RxBus sInstance;

    private final EventBus mBus;

    private RxBus() {
        // builder().build() creates a bus separate from EventBus.getDefault(), so events posted on
        // either one never reach the other's subscribers.
        mBus = EventBus.builder().build();
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册订阅者；已注册的再次注册不做任何事。
     */
    public void registerRxBus(Object subscriber) {
        if (!mBus.isRegistered(subscriber)) {
            mBus.register(subscriber);
        }
    }

    /**
     * 注销订阅者；未注册的不做任何事。
     */
    public void unregisterRxBus(Object subscriber) {
        if (mBus.isRegistered(subscriber)) {
            mBus.unregister(subscriber);
        }
    }

    /**
     * 发送事件给所有参数类型匹配的订阅方法。
     */
    public void post(Object event) {
        mBus.post(event);
    }
}
