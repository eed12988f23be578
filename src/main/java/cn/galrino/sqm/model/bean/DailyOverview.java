/*
 * Holds four income totals for a daily report (today, this week, this month, last month) as boxed
 * Float values with direct getters and setters; no period boundaries are computed here, and any
 * total left unset stays null.
 */
package cn.galrino.sqm.model.bean;

/**
 * 日报
 */
public class DailyOverview {
    private Float todayIncome;
    private Float weeklyIncome;
    private Float monthIncome;//本月收入
    private Float lastMonthIncome;//上月收入

    public Float getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(Float todayIncome) {
        this.todayIncome = todayIncome;
    }

    public Float getWeeklyIncome() {
        return weeklyIncome;
    }

    public void setWeeklyIncome(Float weeklyIncome) {
        this.weeklyIncome = weeklyIncome;
    }

    public Float getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(Float monthIncome) {
        this.monthIncome = monthIncome;
    }

    public Float getLastMonthIncome() {
        return lastMonthIncome;
    }

    public void setLastMonthIncome(Float lastMonthIncome) {
        this.lastMonthIncome = lastMonthIncome;
    }

}
