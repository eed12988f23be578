/*
 * Parsed form of a notification's extra JSON. Both fields are primitives, so keys not present
 * leave success false and notifyType 0.
 */
package cn.galrino.sqm.model.bean;

/**
 * 通知附加参数（NotifyInfo.extraParam 中的JSON）
 */
public class NotifyExtraParam {
    private boolean success;//处理结果
    private int notifyType;//通知类型

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }
}
