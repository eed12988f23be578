/*
 * Represents one temporary order in the task cart. It records which user took which task and
 * through which referrer, along with the task title, commission, status and creation and change
 * times. The class only stores values, and expiry is read by comparing status with the class
 * constant.
 */
package cn.galrino.sqm.model.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 临时订单（任务车中的任务）
 */
public class TmpOrderInfo {
    /**
     * 已过期
     */
    public static final Integer TMP_ORDER_STATUS_EXPIRE = 2;

    private Long tmpOrderId;
    private Long userId;
    private Long taskId;
    private Long source;//推荐来源（分享者id），0为无
    /**
     * Both status and TMP_ORDER_STATUS_EXPIRE are Integer objects, so compare them with equals; ==
     * compares references and only matches by chance for small cached values.
     */
    private Integer status;//状态，TMP_ORDER_STATUS_EXPIRE 为已过期
    private String title;//任务标题
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal commission;//佣金
    /**
     * The setters store the given Date instance itself, so a caller that later mutates that Date
     * changes this order's time as well.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public Long getTmpOrderId() {
        return tmpOrderId;
    }

    public void setTmpOrderId(Long tmpOrderId) {
        this.tmpOrderId = tmpOrderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
