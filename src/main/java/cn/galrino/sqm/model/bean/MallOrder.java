/*
 * Order returned for a membership purchase. It holds a primitive long id that reads 0 until set, a
 * title and an exact BigDecimal amount.
 */
package cn.galrino.sqm.model.bean;

import java.math.BigDecimal;

/**
 * 商城订单（开通会员下单后返回）
 */
public class MallOrder {
    private long orderId;//订单号
    private String title;//商品名称
    private BigDecimal totalFee;//订单金额（元）

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
}
