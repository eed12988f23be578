/*
 * Shows search-result goods in a RecyclerView, one data-bound item_search row per TbSearchGoods.
 * configure copies the supplied list into the adapter's own list and redraws everything. Binding
 * fills each row with thumbnail, shop, title, prices, sales count, coupon and an estimated share
 * commission.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemSearchBinding;
import cn.galrino.sqm.model.bean.rebate.TbSearchGoods;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TbSearchAdapter extends RecyclerView.Adapter<TbSearchAdapter.SearchHolder> {

    /**
     * Owned list that configure refills in place, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<TbSearchGoods> mList = new ArrayList<>();

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_search, viewGroup, false);
        View itemView = dataBinding.getRoot();
        return new SearchHolder(itemView, dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, final int i) {
        final TbSearchGoods bean = mList.get(i);
        // The cast holds because every holder is inflated from item_search.
        final ItemSearchBinding binding = (ItemSearchBinding) holder.binding;

        // Glide shows the logo as a placeholder until the thumbnail loads.
        Glide.with(holder.itemView.getContext())
                .load(bean.getPict_url())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_logo))
                .into(binding.ivThumb);

        binding.tvSellerName.setText(bean.getShop_title());
        binding.ivPlatform.setImageResource(R.mipmap.ic_login_weixin);
        binding.tvTitle.setText(bean.getShort_title());
        binding.tvPriceFnl.setText("券后￥" + bean.getZk_final_price());
        binding.tvPriceOri.setText("原价￥" + bean.getReserve_price());

        binding.tvSales.setText("已售" + bean.getVolume());
        binding.tvCoupon.setText("券￥" + bean.getCoupon_amount());

        // Commission treats the handled rate as a percentage of the final price. A rate of 20 on a
        // price of 50.0 gives 20 × 50.0 / 100.0 = 10.0, which is then passed through
        // NumberUtil.parseDoubleWith2.
        Double comm = NumberUtil.parseDoubleWith2(bean.getCommRateHandled() * bean.getZk_final_price() / 100.0);

        binding.tvComm.setText("分享赚￥" + comm);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void configure(Object list) {
        // The argument must be a List of TbSearchGoods; the cast is unchecked.
        List<TbSearchGoods> goodsList = (List<TbSearchGoods>) list;
        mList.clear();
        mList.addAll(goodsList);
        notifyDataSetChanged();
    }


    private OnItemClickListener mOnItemClickListener;

    private void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(TbSearchGoods goods);
    }


    /**
     * Holds the generic binding, which onBindViewHolder casts back to ItemSearchBinding.
     */
    public static class SearchHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public SearchHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
