/*
 * One ranking row per product: id, title, summed amounts and order count, all boxed so any may be
 * null. The totals are Double, so money sums carry binary rounding; for example, 0.1 + 0.2 gives
 * 0.30000000000000004. Unboxing a null total throws NullPointerException.
 */
package cn.galrino.sqm.model.bean;

/**
 * 榜单条目（按商品汇总）
 */
public class RankItem {
    private String itemId;//商品id
    private String title;//商品标题
    private Double totalMoney;//成交总额
    private Double totalCommission;//佣金总额
    private Integer orderCount;//订单数

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(Double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }
}
