/*
 * Holds the result of a link conversion: the share code, the highest commission as a percentage
 * and two prices. getHandleMaxCommission scales that commission by the current user's rate.
 */
package cn.galrino.sqm.model.bean.rebate;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 高效转链（get-privilege-link）的结果：淘口令与最高佣金比例（百分数）。
 */
public class SharedGoods {
    /**
     * 淘口令
     */
    private String tpwd;
    /**
     * 最高佣金比例（百分数）
     */
    private Double maxCommissionRate;
    private Double originalPrice;
    private Double actualPrice;

    public String getTpwd() {
        return tpwd;
    }

    public void setTpwd(String tpwd) {
        this.tpwd = tpwd;
    }

    public Double getMaxCommissionRate() {
        return maxCommissionRate;
    }

    public void setMaxCommissionRate(Double maxCommissionRate) {
        this.maxCommissionRate = maxCommissionRate;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    /**
     * 按用户佣金比例处理后的最高佣金比例（百分数），处理方式与 GoodsDetail.getCommRateHandled 相同。
     */
    public Double getHandleMaxCommission() {
        // Reads the user's rate again on every call. maxCommissionRate must be set, since unboxing
        // a null Double throws NullPointerException. For example, 30.0 and a rate of 0.5 give
        // 15.0.
        return NumberUtil.parseDoubleWith2(this.maxCommissionRate * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
}
