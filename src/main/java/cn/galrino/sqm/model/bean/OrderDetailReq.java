package cn.galrino.sqm.model.bean;

/**
 * 订单请求参数
 */
public class OrderDetailReq {
    private Integer pageNum;
    private Integer pageSize;
    private Integer orderStatus;//订单状态，null为全部

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
