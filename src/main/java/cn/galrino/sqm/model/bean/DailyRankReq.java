/*
 * Request body for a paged daily ranking. It holds the page position, a team-scope code, optional
 * filter conditions and an OrderDetail used as a query template. The numeric fields are primitive
 * ints, so an unset isMine reads 0, which by its code list means other teams.
 */
package cn.galrino.sqm.model.bean;

/**
 * 每日榜单请求
 */
public class DailyRankReq {
    private int pageNum;
    private int pageSize;
    private int isMine;//0 其他团队，1 直属下级，2 全部
    private FilterInfo filterInfo;
    /**
     * Only the reference is held; this class neither builds nor copies the OrderDetail.
     */
    private OrderDetail model;//订单查询模板

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public OrderDetail getModel() {
        return model;
    }

    public void setModel(OrderDetail model) {
        this.model = model;
    }
}
