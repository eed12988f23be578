/*
 * Carries a user's balance and withdrawal figures as a plain bean: six boxed Float amounts, each
 * with a getter and setter that read or store the field directly. Nothing here computes one amount
 * from another, so totalMoney is whatever the caller set, not a sum of available and unavailable
 * money.
 */
package cn.galrino.sqm.model.bean;

/**
 * 余额、提现
 */
public class BalanceOverview {
    /**
     * Boxed Float fields start as null until a setter runs, so callers must handle null before
     * unboxing any of these amounts.
     */
    private Float availableMoney;
    private Float totalMoney;
    private Float unavailableMoney;
    private Float withdrawAmount;//提现金额
    private Float withdrawingAmount;//提现中金额
    private Float auditingAmount;//审核中订单金额

    public Float getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(Float availableMoney) {
        this.availableMoney = availableMoney;
    }

    public Float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Float getUnavailableMoney() {
        return unavailableMoney;
    }

    public void setUnavailableMoney(Float unavailableMoney) {
        this.unavailableMoney = unavailableMoney;
    }

    public Float getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public Float getWithdrawingAmount() {
        return withdrawingAmount;
    }

    public void setWithdrawingAmount(Float withdrawingAmount) {
        this.withdrawingAmount = withdrawingAmount;
    }

    public Float getAuditingAmount() {
        return auditingAmount;
    }

    public void setAuditingAmount(Float auditingAmount) {
        this.auditingAmount = auditingAmount;
    }
}
