/*
 * Request parameters for listing, viewing, editing or abandoning task orders. All fields are boxed
 * or strings, so unset ones stay null.
 */
package cn.galrino.sqm.model.bean;

/**
 * 订单请求参数
 */
public class OrderDetailReq {
    private Integer pageNum;
    private Integer pageSize;
    private Integer orderStatus;//订单状态，null为全部
    private Long orderId;//任务订单id（详情、修改、放弃）
    /**
     * Holds serialized text only, so a Submission must be turned into JSON before it is stored
     * here.
     */
    private String submission;//修改后的提交信息，OrderInfo.Submission 的 JSON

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getSubmission() {
        return submission;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }
}
