/*
 * Carries a temporary order's id, its task id and the time it has left, so a caller can tell
 * whether it has run out.
 */
package cn.galrino.sqm.model.bean;

/**
 * 临时订单详情
 */
public class TmpOrderInfoRes {
    private Long tmpOrderId;
    private Long taskId;
    /**
     * Boxed Long, so it can be null; test for null before comparing it with the zero threshold.
     */
    private Long expireTime;//剩余有效时间（毫秒），<=0 为已过期

    public Long getTmpOrderId() {
        return tmpOrderId;
    }

    public void setTmpOrderId(Long tmpOrderId) {
        this.tmpOrderId = tmpOrderId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}
