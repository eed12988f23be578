/*
 * Holds one income-detail row, built through the nested Builder and read through getters. The
 * private constructor copies title, type, available, status, createTime and income from the
 * builder, keeping createTime by reference. Unset fields give a null title and date, 0 for type
 * and status (status 0 being "submitted"), income 0 and available false.
 */
package cn.galrino.sqm.entity.income;

import java.util.Date;

/**
 * 收益明细列表项。type 0-8 对应 R.string.desc_*；status 0 已提交、1 审核中、2 成功。
 */
public class IncomeBean {
    private String title;
    private int type;
    /**
     * 图标地址，未设置时显示默认图标
     */
    private String icon;
    /**
     * 是否可提现
     */
    private boolean available;
    private int status;
    private Date createTime;
    /**
     * 收益（元）
     */
    private float income;

    private IncomeBean(Builder builder) {
        title = builder.title;
        type = builder.type;
        available = builder.available;
        status = builder.status;
        createTime = builder.createTime;
        income = builder.income;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public float getIncome() {
        return income;
    }

    /**
     * Setters chain and overwrite earlier values. Each build call returns a new IncomeBean from
     * the values set so far.
     */
    public static final class Builder {
        private String title;
        private int type;
        private boolean available;
        private int status;
        private Date createTime;
        private float income;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder available(boolean val) {
            available = val;
            return this;
        }

        public Builder status(int val) {
            status = val;
            return this;
        }

        public Builder createTime(Date val) {
            createTime = val;
            return this;
        }

        public Builder income(float val) {
            income = val;
            return this;
        }

        public IncomeBean build() {
            return new IncomeBean(this);
        }
    }
}
