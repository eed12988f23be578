/*
 * Groups six period summaries, each an Overview with estimated income, paid order count and
 * settled commission. All six periods share one nested type, so the same reading code works for
 * every period.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 代理日报（agent/dailyOverview）：今日、昨日、近7天、近30天、上月、本月各一组统计。
 */
public class AgentOverview {
    /**
     * Each period field is independent and null until set; a missing period leaves the others
     * usable.
     */
    private Overview todayOverview;
    private Overview yesterdayOverview;
    private Overview weeklyOverview;
    /**
     * monthlyOverview is the rolling 30-day span, which differs from thisMonthOverview and
     * lastMonthOverview, the calendar months.
     */
    private Overview monthlyOverview;
    private Overview lastMonthOverview;
    private Overview thisMonthOverview;

    public Overview getTodayOverview() {
        return todayOverview;
    }

    public void setTodayOverview(Overview todayOverview) {
        this.todayOverview = todayOverview;
    }

    public Overview getYesterdayOverview() {
        return yesterdayOverview;
    }

    public void setYesterdayOverview(Overview yesterdayOverview) {
        this.yesterdayOverview = yesterdayOverview;
    }

    public Overview getWeeklyOverview() {
        return weeklyOverview;
    }

    public void setWeeklyOverview(Overview weeklyOverview) {
        this.weeklyOverview = weeklyOverview;
    }

    public Overview getMonthlyOverview() {
        return monthlyOverview;
    }

    public void setMonthlyOverview(Overview monthlyOverview) {
        this.monthlyOverview = monthlyOverview;
    }

    public Overview getLastMonthOverview() {
        return lastMonthOverview;
    }

    public void setLastMonthOverview(Overview lastMonthOverview) {
        this.lastMonthOverview = lastMonthOverview;
    }

    public Overview getThisMonthOverview() {
        return thisMonthOverview;
    }

    public void setThisMonthOverview(Overview thisMonthOverview) {
        this.thisMonthOverview = thisMonthOverview;
    }

    /**
     * 一个时间段的统计
     */
    public static class Overview {
        /**
         * 预估收入（元）
         */
        private Double income;
        /**
         * 付款订单数
         */
        private Integer payOrderCount;
        /**
         * 已结算佣金（元）
         */
        private Double checkedCommAmount;

        /**
         * Boxed Double that may be null; binary doubles hold values like 0.1 only approximately,
         * so sums can show tiny rounding differences.
         */
        public Double getIncome() {
            return income;
        }

        public void setIncome(Double income) {
            this.income = income;
        }

        /**
         * Boxed Integer, so an absent count is null, which is distinct from 0.
         */
        public Integer getPayOrderCount() {
            return payOrderCount;
        }

        public void setPayOrderCount(Integer payOrderCount) {
            this.payOrderCount = payOrderCount;
        }

        /**
         * Same rules as income: it may be null and it holds an approximate binary value.
         */
        public Double getCheckedCommAmount() {
            return checkedCommAmount;
        }

        public void setCheckedCommAmount(Double checkedCommAmount) {
            this.checkedCommAmount = checkedCommAmount;
        }
    }
}
