/*
 * Goods of the activity lists, with every SuperGoods field, whose handled commission rate is
 * overridden so that it stays a percentage instead of becoming a decimal.
 */
package cn.galrino.sqm.model.bean.rebate;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 活动商品列表（9.9包邮、历史新低、首单礼金、折上折、每日爆品）的商品，字段与 SuperGoods 相同。
 * commissionRate 是百分数；历史新低接口返回小数，GoodsListModel 取到后乘以 100。
 */
public class CommonGoodsInfo extends SuperGoods {

    /**
     * 按用户佣金比例处理后的佣金比例（百分数），与 GoodsDetail 相同。
     */
    @Override
    public Double getCommRateHandled() {
        // There is no division by 100 here, so 20.0 times a user rate of 0.5 gives 10.0.
        return NumberUtil.parseDoubleWith2(getCommissionRate() * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
}
