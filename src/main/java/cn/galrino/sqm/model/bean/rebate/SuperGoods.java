/*
 * Goods of the search and high-commission lists, with one plain field per JSON key and a getter
 * and setter for each. Its only computed value, getCommRateHandled, scales the percentage
 * commission by the current user's rate and returns a decimal. CommonGoodsInfo overrides that
 * method to keep a percentage, so code that reads the rate through a SuperGoods reference gets
 * either form, depending on the runtime class.
 */
package cn.galrino.sqm.model.bean.rebate;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 高佣榜单、超级搜索的商品。commissionRate 是百分数（20.0 即 20%）。
 */
public class SuperGoods {
    private String goodsId;
    private String dtitle;
    private String mainPic;
    private String shopName;
    /**
     * 0 淘宝，1 天猫
     */
    private Integer shopType;
    /**
     * 券后价
     */
    private Double actualPrice;
    private Double originalPrice;
    private Double couponPrice;
    /**
     * Stored as received, as a percentage; only getCommRateHandled scales it.
     */
    private Double commissionRate;
    private Integer monthSales;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public Integer getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(Integer monthSales) {
        this.monthSales = monthSales;
    }

    /**
     * 按用户佣金比例处理后的佣金比例，<b>小数</b>形式（首页 EntryAdapter 按小数使用：
     * 分享赚 = 比例 × 券后价，标签 = 比例 × 100%）。例：commissionRate 20.0、用户比例 0.5 得 0.1。
     */
    public Double getCommRateHandled() {
        // The division by 100 comes after parseDoubleWith2, so the returned decimal does not
        // itself pass through that call. commissionRate must be non-null, or unboxing throws
        // NullPointerException.
        return NumberUtil.parseDoubleWith2(this.commissionRate * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate()) / 100.0;
    }
}
