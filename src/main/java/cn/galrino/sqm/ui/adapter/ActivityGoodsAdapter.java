/*
 * Fills an item_search row from a CommonGoodsInfo: picture, shop, platform icon, title, prices,
 * sales, coupon and the user's share earnings. The earnings are the handled percentage rate times
 * the after-coupon price, divided by 100.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.View;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemSearchBinding;
import cn.galrino.sqm.model.bean.rebate.CommonGoodsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 活动商品列表（9.9包邮、历史新低等）的商品格子，与搜索结果同用 item_search。
 * 佣金比例为百分数（GoodsListModel 已换算），分享赚 = 比例 × 券后价 / 100。
 */
public class ActivityGoodsAdapter extends BaseAdapter<CommonGoodsInfo> {

    @Override
    public void convert(BaseViewHolder holder, CommonGoodsInfo item, int position) {
        ItemSearchBinding binding = (ItemSearchBinding) holder.getBinding();
        Glide.with(holder.itemView.getContext()).load(item.getMainPic()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_logo)).into(binding.ivThumb);
        binding.tvSellerName.setText(item.getShopName());
        // A null or 0 shopType shows the Taobao icon, and any other value shows Tmall.
        binding.ivPlatform.setImageResource(item.getShopType() == null || item.getShopType() == 0
                ? R.mipmap.ic_taobao : R.mipmap.ic_tmall);
        binding.tvTitle.setText(item.getDtitle());
        binding.tvPriceFnl.setText("券后￥" + item.getActualPrice());
        binding.tvPriceOri.setText("原价￥" + item.getOriginalPrice());
        binding.tvSales.setText("已售" + item.getMonthSales());
        boolean hasCoupon = item.getCouponPrice() != null && item.getCouponPrice() > 0;
        // INVISIBLE rather than GONE keeps the coupon's layout space. The text is still set when
        // the coupon is hidden.
        binding.tvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.INVISIBLE);
        binding.tvCoupon.setText("券￥" + item.getCouponPrice());
        Double rate = item.getCommRateHandled();
        // For example, a rate of 10.0 and a price of 39.9 give 3.99. A null rate or price throws
        // NullPointerException on unboxing.
        binding.tvComm.setText("分享赚￥" + NumberUtil.parseDoubleWith2(rate * item.getActualPrice() / 100));
        binding.tvRate.setText(NumberUtil.parseDoubleWith2(rate) + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }
}
