/*
 * Holds one notification row, built through the nested Builder and read back by getters, with no
 * setters after build. type and notifyType are separate ints, each copied independently. time is
 * stored as a String, so this class does no date formatting. Unset fields give null strings, type
 * 0 (an official notice), success false and notifyType 0.
 */
package cn.galrino.sqm.entity.notify;

/**
 * 通知列表项。type 0 官方通知、1 流程通知；success 决定流程通知的图标。
 */
public class NotifyItem {
    private String title;
    private String content;
    private String time;
    private int type;
    private boolean success;
    private int notifyType;

    private NotifyItem(Builder builder) {
        title = builder.title;
        content = builder.content;
        time = builder.time;
        type = builder.type;
        success = builder.success;
        notifyType = builder.notifyType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getNotifyType() {
        return notifyType;
    }

    /**
     * Setters chain and a repeat call overwrites the earlier value. build may be called again to
     * get another NotifyItem from the current values.
     */
    public static final class Builder {
        private String title;
        private String content;
        private String time;
        private int type;
        private boolean success;
        private int notifyType;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder success(boolean val) {
            success = val;
            return this;
        }

        public Builder notifyType(int val) {
            notifyType = val;
            return this;
        }

        public NotifyItem build() {
            return new NotifyItem(this);
        }
    }
}
