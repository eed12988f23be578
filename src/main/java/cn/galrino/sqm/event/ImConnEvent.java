/*
 * Mutable event with one int status; a new instance reads 0 until setStatus is called.
 */
package cn.galrino.sqm.event;

/**
 * IM 长连接状态变化。status：1 已连接，0 已断开。
 */
public class ImConnEvent {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
