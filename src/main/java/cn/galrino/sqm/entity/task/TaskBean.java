/*
 * Task item that passes 3 to the TaskBeanBase constructor and holds a task's id, image URL, title,
 * normal and VIP commissions, remaining and total amounts, time string, share commission,
 * publisher type and category. It can be filled through its setters or built in one chain with the
 * nested Builder. That builder collects values fluently, and build hands it to a private
 * constructor that copies them across through the public setters.
 */
package cn.galrino.sqm.entity.task;

public class TaskBean extends TaskBeanBase {
    /**
     * Boxed so it can be null when unset, whereas the primitive fields below default to 0.
     */
    private Long taskId;
    private String imgUrl;
    private String title;
    private float commNormal;
    private float commVip;
    private int remain;
    private int amount;
    private String time;
    private float shareComm;
    private int publisherType;
    private int category;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getCommNormal() {
        return commNormal;
    }

    public void setCommNormal(float commNormal) {
        this.commNormal = commNormal;
    }

    public float getCommVip() {
        return commVip;
    }

    public void setCommVip(float commVip) {
        this.commVip = commVip;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getShareComm() {
        return shareComm;
    }

    public void setShareComm(float shareComm) {
        this.shareComm = shareComm;
    }

    public int getPublisherType() {
        return publisherType;
    }

    public void setPublisherType(int publisherType) {
        this.publisherType = publisherType;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public TaskBean() {
        // Passes the same 3 as the builder constructor, so both creation paths produce the same
        // base value.
        super(3);
    }

    /**
     * Copies each value through its setter in turn; any field the builder never set arrives as 0,
     * or as null for taskId, imgUrl, title and time.
     */
    private TaskBean(Builder builder) {
        super(3);
        setTaskId(builder.taskId);
        setImgUrl(builder.imgUrl);
        setTitle(builder.title);
        setCommNormal(builder.commNormal);
        setCommVip(builder.commVip);
        setRemain(builder.remain);
        setAmount(builder.amount);
        setTime(builder.time);
        setShareComm(builder.shareComm);
        setPublisherType(builder.publisherType);
        setCategory(builder.category);
    }


    /**
     * Fluent builder: each method stores its argument and returns the same builder, so calls chain
     * and the last value given for a field wins.
     */
    public static final class Builder {
        private Long taskId;
        private String imgUrl;
        private String title;
        private float commNormal;
        private float commVip;
        private int remain;
        private int amount;
        private String time;
        private float shareComm;
        private int publisherType;
        private int category;
        private int type;

        /**
         * Starts with every numeric field at 0 and every reference field at null.
         */
        public Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder taskId(Long val) {
            taskId = val;
            return this;
        }

        public Builder imgUrl(String val) {
            imgUrl = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder commNormal(float val) {
            commNormal = val;
            return this;
        }

        public Builder commVip(float val) {
            commVip = val;
            return this;
        }

        public Builder remain(int val) {
            remain = val;
            return this;
        }

        public Builder amount(int val) {
            amount = val;
            return this;
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder shareComm(float val) {
            shareComm = val;
            return this;
        }

        public Builder publisherType(int val) {
            publisherType = val;
            return this;
        }

        public Builder category(int val) {
            category = val;
            return this;
        }

        /**
         * Each call makes a new TaskBean from the current values, so one builder can produce
         * several beans. For example, new Builder().taskId(7L).title("A").amount(10).build() gives
         * taskId 7, title "A", amount 10, remain 0 and imgUrl null. Changing the builder
         * afterwards does not alter beans already built.
         */
        public TaskBean build() {
            return new TaskBean(this);
        }
    }
}
