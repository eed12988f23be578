/*
 * Notification with title, content, type code, extras as a raw JSON string, and creation time.
 * extraParam stays text, so reading success or notifyType means parsing it into NotifyExtraParam
 * separately.
 */
package cn.galrino.sqm.model.bean;

import java.util.Date;

/**
 * 通知
 */
public class NotifyInfo {
    private String title;
    private String content;
    /**
     * Integer, so it can be null; unboxing a null value in a switch or an == 0 test throws
     * NullPointerException.
     */
    private Integer notifyType;//0 官方通知，1 进度通知
    private String extraParam;//附加参数，JSON字符串（NotifyExtraParam）
    /**
     * Stored and returned by reference, so changing the returned Date changes this notification.
     */
    private Date gmtCreate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
