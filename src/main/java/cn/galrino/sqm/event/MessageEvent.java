/*
 * Mutable event wrapping a single IMMessage; message is null until setMessage, and nothing records
 * whether it was sent or received.
 */
package cn.galrino.sqm.event;

import cn.galrino.sqm.model.bean.im.IMMessage;

/**
 * 收到或发出一条 IM 消息。
 */
public class MessageEvent {
    private IMMessage message;

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
