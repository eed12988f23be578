/*
 * Payment status kept as a raw string. STATUS_PAID.equals(status) tests for paid and also returns
 * false, without throwing, on a null status.
 */
package cn.galrino.sqm.model.bean;

/**
 * 支付信息（mall/getPayInfo）
 */
public class PayInfo {
    /**
     * 已支付
     */
    public static final String STATUS_PAID = "SUCCESS";

    private String status;//支付状态，STATUS_PAID 为已支付

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
