/*
 * Goods-kind entry wrapping one goods record, which stays null until setGoodsInfo is called.
 */
package cn.galrino.sqm.entity.entry;

import cn.galrino.sqm.model.bean.rebate.SuperGoods;

public class GoodsEntity extends EntityBase {
    private SuperGoods mGoodsInfo;

    public GoodsEntity() {
        super();
        setType(TYPE_GOODS);
    }

    public SuperGoods getGoodsInfo() {
        return mGoodsInfo;
    }

    public void setGoodsInfo(SuperGoods goodsInfo) {
        mGoodsInfo = goodsInfo;
    }
}
