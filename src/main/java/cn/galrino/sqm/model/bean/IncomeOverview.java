/*
 * Groups income totals into the user's own amounts and staff amounts, split by today, this month
 * and under audit, plus an overall allAmount and sub-staff figures for today and month. Every
 * field is a boxed Float with a plain getter and setter, so no value is derived or checked here
 * and any total left unset stays null.
 */
package cn.galrino.sqm.model.bean;

/**
 * 收入概览
 */
public class IncomeOverview {
    /**
     * allAmount is stored on its own; the class never adds the self and staff fields into it, so
     * keeping it consistent with them is up to whoever fills the bean.
     */
    private Float allAmount;
    private Float todaySelfAmount;
    private Float monthSelfAmount;
    private Float auditingSelfAmount;

    /**
     * The staff fields mirror the self fields above, while the subStaff pair adds a second level
     * that has no auditing counterpart.
     */
    private Float staffTodayAmount;
    private Float staffMonthAmount;
    private Float subStaffTodayAmount;
    private Float subStaffMonthAmount;
    private Float auditingStaffAmount;

    public Float getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(Float allAmount) {
        this.allAmount = allAmount;
    }

    public Float getTodaySelfAmount() {
        return todaySelfAmount;
    }

    public void setTodaySelfAmount(Float todaySelfAmount) {
        this.todaySelfAmount = todaySelfAmount;
    }

    public Float getMonthSelfAmount() {
        return monthSelfAmount;
    }

    public void setMonthSelfAmount(Float monthSelfAmount) {
        this.monthSelfAmount = monthSelfAmount;
    }

    public Float getAuditingSelfAmount() {
        return auditingSelfAmount;
    }

    public void setAuditingSelfAmount(Float auditingSelfAmount) {
        this.auditingSelfAmount = auditingSelfAmount;
    }

    public Float getStaffTodayAmount() {
        return staffTodayAmount;
    }

    public void setStaffTodayAmount(Float staffTodayAmount) {
        this.staffTodayAmount = staffTodayAmount;
    }

    public Float getStaffMonthAmount() {
        return staffMonthAmount;
    }

    public void setStaffMonthAmount(Float staffMonthAmount) {
        this.staffMonthAmount = staffMonthAmount;
    }

    public Float getSubStaffTodayAmount() {
        return subStaffTodayAmount;
    }

    public void setSubStaffTodayAmount(Float subStaffTodayAmount) {
        this.subStaffTodayAmount = subStaffTodayAmount;
    }

    public Float getSubStaffMonthAmount() {
        return subStaffMonthAmount;
    }

    public void setSubStaffMonthAmount(Float subStaffMonthAmount) {
        this.subStaffMonthAmount = subStaffMonthAmount;
    }

    public Float getAuditingStaffAmount() {
        return auditingStaffAmount;
    }

    public void setAuditingStaffAmount(Float auditingStaffAmount) {
        this.auditingStaffAmount = auditingStaffAmount;
    }
}
