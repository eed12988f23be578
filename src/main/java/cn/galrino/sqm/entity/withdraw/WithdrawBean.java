/*
 * Holds one withdrawal-record row, built through the nested Builder and read through getters.
 * money is a boxed Float, so an unset amount reads null. status defaults to 0, the in-progress
 * state, and rejectReason is stored whatever the status.
 */
package cn.galrino.sqm.entity.withdraw;

import java.util.Date;

/**
 * 提现记录列表项。status 0 提现中、1 已完成、2 已拒绝。
 */
public class WithdrawBean {
    private String title;
    private Float money;
    /**
     * Kept by reference; the Date passed to the builder is not copied.
     */
    private Date time;
    private int status;
    /**
     * 拒绝理由
     */
    private String rejectReason;

    private WithdrawBean(Builder builder) {
        title = builder.title;
        money = builder.money;
        time = builder.time;
        status = builder.status;
        rejectReason = builder.rejectReason;
    }

    public String getTitle() {
        return title;
    }

    public Float getMoney() {
        return money;
    }

    public Date getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Setters chain and overwrite earlier values. Each build call creates a new WithdrawBean from
     * the current fields.
     */
    public static final class Builder {
        private String title;
        private Float money;
        private Date time;
        private int status;
        private String rejectReason;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder money(Float val) {
            money = val;
            return this;
        }

        public Builder time(Date val) {
            time = val;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder rejectReason(String val) {
            rejectReason = val;
            return this;
        }

        public WithdrawBean build() {
            return new WithdrawBean(this);
        }
    }
}
