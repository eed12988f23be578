/*
 * List-row view of a task. It holds id, title, three commission amounts, counts, expected
 * duration, publisher type and category. The money fields are BigDecimal and may be null. amount,
 * remain, publisherType and category are ints, so unset ones read 0.
 */
package cn.galrino.sqm.model.bean;

import java.math.BigDecimal;

/**
 * 任务（列表项）
 */
public class TaskInfo {
    private Long taskId;
    private String title;
    private BigDecimal commission;//普通佣金
    private BigDecimal commissionVip;//会员佣金
    /**
     * Set independently of commission and commissionVip; nothing here relates the three amounts.
     */
    private BigDecimal shareCommissionHigh;//分享最高佣金
    /**
     * No check keeps 0 <= remain <= amount. A ratio such as (amount - remain) / amount computed in
     * int throws ArithmeticException when amount is 0.
     */
    private int amount;//总数
    private int remain;//剩余
    /**
     * Free text rather than a number, so it cannot be summed or compared without parsing.
     */
    private String expectDuration;//预计用时
    private int publisherType;//发布者类型
    /**
     * Primitive int, so a comparison with 99 needs no null check, and an unset category reads 0.
     */
    private int category;//分类，99为置顶任务

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getCommissionVip() {
        return commissionVip;
    }

    public void setCommissionVip(BigDecimal commissionVip) {
        this.commissionVip = commissionVip;
    }

    public BigDecimal getShareCommissionHigh() {
        return shareCommissionHigh;
    }

    public void setShareCommissionHigh(BigDecimal shareCommissionHigh) {
        this.shareCommissionHigh = shareCommissionHigh;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getExpectDuration() {
        return expectDuration;
    }

    public void setExpectDuration(String expectDuration) {
        this.expectDuration = expectDuration;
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
}
