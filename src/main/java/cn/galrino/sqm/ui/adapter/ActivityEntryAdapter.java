/*
 * Binds activity menu items into item_activity_entry rows. convert loads each icon URL with Glide,
 * showing the app logo until the image arrives, and sets the name. Clicks reach the base adapter's
 * listener.
 */
package cn.galrino.sqm.ui.adapter;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemActivityEntryBinding;
import cn.galrino.sqm.model.bean.rebate.ActivityMenuItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 首页活动入口（图标 + 名称），点击由 OnItemClickListener 打开对应的活动商品列表。
 */
public class ActivityEntryAdapter extends BaseAdapter<ActivityMenuItem> {

    @Override
    public void convert(BaseViewHolder holder, ActivityMenuItem item, int position) {
        // The cast holds only because getLayoutId returns the layout that this binding class is
        // generated from.
        ItemActivityEntryBinding binding = (ItemActivityEntryBinding) holder.getBinding();
        Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_logo)).into(binding.ivIcon);
        binding.tvName.setText(item.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_entry;
    }
}
