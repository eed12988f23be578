/*
 * Binds Taobao search results into rows through a data-binding layout. BaseAdapter calls convert
 * for each row and gets the layout resource from getLayoutId. Each row shows thumbnail, shop and
 * platform, title, prices, sales, coupon, estimated commission and commission rate.
 */
package cn.galrino.sqm.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemSearchBinding;
import cn.galrino.sqm.model.bean.rebate.TbSearchGoods;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SearchAdapter extends BaseAdapter<TbSearchGoods> {

    @Override
    public void convert(BaseViewHolder holder, TbSearchGoods tbSearchGoods, int position) {
        // The cast depends on getLayoutId returning the item_search layout, whose generated
        // binding class is ItemSearchBinding.
        ItemSearchBinding binding = ((ItemSearchBinding) holder.getBinding());
        //第1行
        Glide.with(holder.itemView.getContext()).load(tbSearchGoods.getPict_url()).apply(new
                RequestOptions().placeholder(R.mipmap
                .ic_logo)).into(binding.ivThumb);
        binding.tvSellerName.setText(tbSearchGoods.getShop_title());
        // A user type of 0 shows the Taobao icon; every other value shows the Tmall icon.
        binding.ivPlatform.setImageResource(tbSearchGoods.getUser_type() == 0 ? R.mipmap.ic_taobao : R.mipmap.ic_tmall);

        //第二行
        binding.tvTitle.setText(tbSearchGoods.getShort_title());

        //第三行
        binding.tvPriceFnl.setText("券后￥" + tbSearchGoods.getZk_final_price());
        binding.tvPriceOri.setText("原价￥" + tbSearchGoods.getReserve_price());

        //第四行
        binding.tvSales.setText("已售" + tbSearchGoods.getVolume());

        // INVISIBLE keeps the coupon badge's space when there is no coupon amount, so the row
        // layout does not shift; the text is still set either way.
        binding.tvCoupon.setVisibility(TextUtils.isEmpty(tbSearchGoods.getCoupon_amount()) ? View.INVISIBLE : View.VISIBLE);
        binding.tvCoupon.setText("券￥" + tbSearchGoods.getCoupon_amount());

        // Commission is the handled rate as a percentage of the final price; for example a rate of
        // 20 on a price of 30.0 gives 6.0.
        Double commission = NumberUtil.parseDoubleWith2(tbSearchGoods.getCommRateHandled() * tbSearchGoods.getZk_final_price() / 100);
        binding.tvComm.setText("分享赚￥" + commission);

        binding.tvRate.setText(NumberUtil.parseDoubleWith2(tbSearchGoods.getCommRateHandled()) + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }
}
