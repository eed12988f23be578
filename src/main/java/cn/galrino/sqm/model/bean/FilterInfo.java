/*
 * Ranking filter made of three strings passed on unchanged. Nothing here checks the sort clause or
 * the time format, or that the begin time comes before the end time.
 */
package cn.galrino.sqm.model.bean;

/**
 * 榜单过滤条件
 */
public class FilterInfo {
    private String orderByClause;//排序子句，如 "total_commission desc"
    private String beginTime;//开始时间（TimeUtil.jackSonTime）
    private String endTime;//结束时间

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
