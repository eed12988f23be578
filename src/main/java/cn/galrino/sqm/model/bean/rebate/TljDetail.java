/*
 * Holds the single share code returned when a gift coupon is created.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 创建淘礼金（create-tlj）的结果。
 */
public class TljDetail {
    /**
     * 淘口令
     */
    private String tpwd;

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }
}
