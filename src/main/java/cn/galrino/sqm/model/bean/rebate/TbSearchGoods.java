/*
 * Goods from the Taobao union search, with one field per underscore JSON key and getters and
 * setters named after each. Prices are doubles, but coupon_amount is a string that is empty when
 * the goods carry no coupon. getCommRateHandled returns the commission percentage scaled by the
 * current user's rate. It keeps the percentage form used by GoodsInfo rather than the decimal
 * returned by SuperGoods.
 */
package cn.galrino.sqm.model.bean.rebate;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 淘宝联盟搜索（get-tb-service）的商品，键为下划线形式。超级搜索的 SuperGoods 也转成它显示。
 * commission_rate 是百分数。
 */
public class TbSearchGoods {
    private String item_id;
    private String short_title;
    private String pict_url;
    private String shop_title;
    /**
     * 0 淘宝，1 天猫
     */
    private Integer user_type;
    /**
     * 折扣价（券前）
     */
    private Double zk_final_price;
    /**
     * 原价
     */
    private Double reserve_price;
    /**
     * 销量
     */
    private Integer volume;
    /**
     * 优惠券面额，空表示无券
     */
    private String coupon_amount;
    /**
     * A percentage. getCommRateHandled unboxes it, so it must be set before that call.
     */
    private Double commission_rate;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public Double getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(Double zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public Double getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(Double reserve_price) {
        this.reserve_price = reserve_price;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public Double getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(Double commission_rate) {
        this.commission_rate = commission_rate;
    }

    /**
     * 按用户佣金比例处理后的佣金比例（百分数），与 GoodsDetail 相同。
     */
    public Double getCommRateHandled() {
        // There is no division by 100 here; for example, 12.5 and a user rate of 0.8 give 10.0.
        // The user's rate is read again on each call.
        return NumberUtil.parseDoubleWith2(this.commission_rate * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
}
