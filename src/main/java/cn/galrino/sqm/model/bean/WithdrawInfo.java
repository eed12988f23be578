/*
 * Serves both as a record of a past withdrawal and as the body of a new withdrawal request. It
 * holds the user, amount, title, status, rejection reason and last change time, and leaves every
 * field null until it is set.
 */
package cn.galrino.sqm.model.bean;

import java.util.Date;

/**
 * 提现记录 / 提现请求
 */
public class WithdrawInfo {
    private Long userId;
    /**
     * Float stores binary fractions, so an amount like 0.1 is held only approximately and sums can
     * drift by tiny amounts.
     */
    private Float money;//提现金额
    private String title;
    private Integer status;//状态
    private String rejectReason;//驳回原因
    /**
     * The setter stores the given Date instance itself, not a copy of it.
     */
    private Date gmtModified;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
