/*
 * Shared request-parameter bag. A Builder writes into one CommParam it creates up front, and
 * build() returns that same instance. So a built object still changes if the builder is used
 * again. Boxed fields start null, but pageNum(int) and pageSize(int) box their arguments, so once
 * called those two fields can no longer be null. taskIds has a setter but no builder method.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 通用请求参数，未设置的字段为null（不发送）
 * 用 Builder 构建，例如 new CommParam.Builder().pageNum(1).pageSize(20).build()
 */
public class CommParam {
    /**
     * Integer rather than int, so an untouched page field stays null; the builder's int arguments
     * autobox on assignment.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long userId;
    private Long orderId;//商城订单号
    private String prepayId;//微信预支付id
    private Long taskId;
    private Long articleId;
    private Long sharerId;//分享者id
    private String sharedCode;//分享口令
    private String code;//微信授权code
    /**
     * Reachable only through setTaskIds, since Builder has no method for it; the list reference is
     * stored as given.
     */
    private List<Long> taskIds;//任务id集合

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public Long getSharerId() {
        return sharerId;
    }

    public void setSharerId(Long sharerId) {
        this.sharerId = sharerId;
    }

    public String getSharedCode() {
        return sharedCode;
    }

    public void setSharedCode(String sharedCode) {
        this.sharedCode = sharedCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Long> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(List<Long> taskIds) {
        this.taskIds = taskIds;
    }

    public static class Builder {
        /**
         * Created once per Builder; every builder method changes this instance and returns the
         * builder for chaining.
         */
        private final CommParam param = new CommParam();

        /**
         * Takes a primitive int, so this method cannot set pageNum back to null; pageNum(1) stores
         * Integer 1.
         */
        public Builder pageNum(int pageNum) {
            param.pageNum = pageNum;
            return this;
        }

        public Builder pageSize(int pageSize) {
            param.pageSize = pageSize;
            return this;
        }

        /**
         * Accepts a Long, so passing null is allowed and leaves userId null, unlike the page
         * methods.
         */
        public Builder userId(Long userId) {
            param.userId = userId;
            return this;
        }

        public Builder orderId(Long orderId) {
            param.orderId = orderId;
            return this;
        }

        public Builder prepayId(String prepayId) {
            param.prepayId = prepayId;
            return this;
        }

        public Builder taskId(Long taskId) {
            param.taskId = taskId;
            return this;
        }

        public Builder articleId(Long articleId) {
            param.articleId = articleId;
            return this;
        }

        public Builder sharerId(Long sharerId) {
            param.sharerId = sharerId;
            return this;
        }

        public Builder sharedCode(String sharedCode) {
            param.sharedCode = sharedCode;
            return this;
        }

        public Builder code(String code) {
            param.code = code;
            return this;
        }

        /**
         * Returns the builder's own instance without copying. For example, after new
         * Builder().pageNum(1).build(), a later pageNum(2) on the same builder turns the first
         * result into page 2.
         */
        public CommParam build() {
            return param;
        }
    }
}
