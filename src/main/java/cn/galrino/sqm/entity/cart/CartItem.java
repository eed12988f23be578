/*
 * Describes one task-cart row, built through the nested Builder and then read-only through
 * getters. The private constructor copies all seven builder fields, keeping the time Date by
 * reference. Unset object fields (status, time, taskId, tmpOrderId) stay null, and unset
 * primitives give commission 0 and expired false.
 */
package cn.galrino.sqm.entity.cart;

import java.util.Date;

/**
 * 任务车（已报名未提交的任务）列表项。
 */
public class CartItem {
    private String title;
    private float commission;
    /**
     * 临时订单状态，同 TmpOrderInfo.getStatus
     */
    private Integer status;
    /**
     * 报名时间
     */
    private Date time;
    /**
     * Boxed, so an item built without a task id returns null here. Auto-unboxing that null to a
     * long throws NullPointerException.
     */
    private Long taskId;
    /**
     * Boxed like taskId and null when the builder never set it.
     */
    private Long tmpOrderId;
    /**
     * 是否已过期
     */
    private boolean expired;

    private CartItem(Builder builder) {
        title = builder.title;
        commission = builder.commission;
        status = builder.status;
        time = builder.time;
        taskId = builder.taskId;
        tmpOrderId = builder.tmpOrderId;
        expired = builder.expired;
    }

    public String getTitle() {
        return title;
    }

    public float getCommission() {
        return commission;
    }

    public Integer getStatus() {
        return status;
    }

    public Date getTime() {
        return time;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Long getTmpOrderId() {
        return tmpOrderId;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Setters chain and a later call overwrites an earlier one. build can run repeatedly, and each
     * call gives a separate CartItem with the values current at that moment.
     */
    public static final class Builder {
        private String title;
        private float commission;
        private Integer status;
        private Date time;
        private Long taskId;
        private Long tmpOrderId;
        private boolean expired;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder commission(float val) {
            commission = val;
            return this;
        }

        public Builder status(Integer val) {
            status = val;
            return this;
        }

        public Builder time(Date val) {
            time = val;
            return this;
        }

        public Builder taskId(Long val) {
            taskId = val;
            return this;
        }

        public Builder tmpOrderId(Long val) {
            tmpOrderId = val;
            return this;
        }

        public Builder expired(boolean val) {
            expired = val;
            return this;
        }

        public CartItem build() {
            return new CartItem(this);
        }
    }
}
