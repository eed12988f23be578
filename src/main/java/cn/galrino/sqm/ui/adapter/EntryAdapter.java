/*
 * Feeds a mixed home list whose rows are a banner carousel, entry cards, a panel view built by
 * EntryPanelManager and goods cards. Each row's type comes from its EntityBase. configureData
 * copies the list in. onCreateViewHolder inflates a layout per type and onBindViewHolder
 * dispatches on the same type. Clicks on entries, goods and banner slides are forwarded to one
 * OnEntryClickListener. Banner clicks always read the entity at position 0, so the banner entity
 * must be first in the list.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.EntryItemBinding;
import cn.galrino.sqm.databinding.ItemSearchBinding;
import cn.galrino.sqm.entity.entry.BannerEntity;
import cn.galrino.sqm.entity.entry.EntityBase;
import cn.galrino.sqm.entity.entry.EntryEntity;
import cn.galrino.sqm.entity.entry.GoodsEntity;
import cn.galrino.sqm.model.bean.BannerInfo;
import cn.galrino.sqm.model.bean.rebate.SuperGoods;
import cn.galrino.sqm.ui.adapter.uimanager.EntryPanelManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryHolder> implements OnBannerListener {

    /**
     * configureData copies elements into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<EntityBase> mList = new ArrayList<>();
    /**
     * Set each time a panel-type holder is created, so only the most recent manager is refreshed
     * on bind.
     */
    private EntryPanelManager mEntryPanelManager;

    public void configureData(List<EntityBase> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private OnEntryClickListener mOnEntryClickListener;

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        mOnEntryClickListener = listener;
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Stays null for the panel type, whose root view comes from EntryPanelManager, so that
        // holder has no mBinding.
        ViewDataBinding binding = null;
        switch (viewType) {
            case EntityBase.TYPE_BANNER:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .layout_banner, parent, false);
                view = binding.getRoot();
                break;
            case EntityBase.TYPE_ENTRY:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .entry_item, parent, false);
                view = binding.getRoot();
                break;
            case EntityBase.TYPE_FRAGMENT:
                // A new manager is built against the parent and replaces any earlier one.
                mEntryPanelManager = new EntryPanelManager(parent);
                view = mEntryPanelManager.getRootView();
                break;
            case EntityBase.TYPE_GOODS:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_search, parent, false);
                view = binding.getRoot();
                break;
        }
        return new EntryHolder(view, binding);
    }

    /**
     * 动态调整view高度
     *
     * @param type 必须为 1
     * @param view item view
     */
    private void reSizeItemView(int type, View view) {
        switch (type) {
            case 1:
                Context context = view.getContext();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Half the screen width minus 10dp, scaled by 33/31 with integer division. For
                // example, width 1080px at density 3 gives (540 - 30) * 33 / 31 = 542.
                layoutParams.height = (ScreenUtils.getScreenWidth(view.getContext()) / 2 - ScreenUtils.dip2px(10,
                        context)) * 33 / 31;//高宽比33:31
                break;
            default:
                break;
        }
    }


    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The view type comes from the entity itself, which is why the casts below match the
        // layout inflated for that type.
        EntityBase entity = mList.get(position);
        switch (viewType) {
            case EntityBase.TYPE_BANNER:
                setUpBanner(holder, entity);
                break;
            case EntityBase.TYPE_ENTRY:
                EntryItemBinding mBinding = (EntryItemBinding) holder.mBinding;
                final EntryEntity entryEntity = (EntryEntity) entity;
                mBinding.setEntry(entryEntity);
                // The root and the description button report the same entry. The listeners are set
                // again on every bind so that they capture the entity now shown.
                mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnEntryClickListener != null) {
                            mOnEntryClickListener.onEntryClicked(entryEntity);
                        }
                    }
                });
                mBinding.btDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnEntryClickListener != null) {
                            mOnEntryClickListener.onEntryClicked(entryEntity);
                        }
                    }
                });
                // The star bar is hidden for a negative level and shown for level 0 and above.
                mBinding.starBar.setVisibility(entryEntity.getLevel() < 0 ? View.GONE : View.VISIBLE);
                break;
            case EntityBase.TYPE_FRAGMENT:
                // The manager exists only after a panel holder has been created.
                if (mEntryPanelManager != null) {
                    mEntryPanelManager.onRefresh();
                }
                break;
            case EntityBase.TYPE_GOODS:
                GoodsEntity goodsEntity = (GoodsEntity) mList.get(position);
                setUpGoodsEntry(holder, goodsEntity.getGoodsInfo());
                break;

            default:
                break;
        }
    }

    private void setUpGoodsEntry(EntryHolder holder, final SuperGoods item) {
        ItemSearchBinding mBinding = (ItemSearchBinding) holder.mBinding;
        // fixUrl adds a scheme to addresses that lack one before Glide loads them.
        Glide.with(holder.itemView.getContext()).load(fixUrl(item.getMainPic()))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_logo)).into(mBinding.ivThumb);
        mBinding.tvSellerName.setText(item.getShopName());
        // A shop type of 0 selects one platform icon, and any other value selects the second icon.
        mBinding.ivPlatform.setImageResource(item.getShopType() == 0 ? R.mipmap.ic_taobao : R.mipmap.ic_tmall);
        mBinding.tvTitle.setText(item.getDtitle());
        mBinding.tvPriceFnl.setText("券后￥" + item.getActualPrice());
        mBinding.tvPriceOri.setText("原价￥" + item.getOriginalPrice());
        mBinding.tvSales.setText("已售" + item.getMonthSales());
        // INVISIBLE rather than GONE, so the coupon view keeps its space when the coupon price is
        // null or not positive.
        mBinding.tvCoupon.setVisibility(item.getCouponPrice() != null && item.getCouponPrice() > 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvCoupon.setText("券￥" + item.getCouponPrice());
        // The share earning is the handled commission rate times the actual price, passed through
        // NumberUtil.parseDoubleWith2. For example, a rate of 0.2 and a price of 50 give 10.0
        // before that call.
        Double money = NumberUtil.parseDoubleWith2(item.getCommRateHandled() * item.getActualPrice());
        mBinding.tvComm.setText("分享赚￥" + money);
        // The rate is shown as a percentage, so 0.2 becomes 20.0 before formatting.
        mBinding.tvRate.setText(NumberUtil.parseDoubleWith2(item.getCommRateHandled().doubleValue() * 100.0) + "%");
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEntryClickListener != null) {
                    mOnEntryClickListener.onGoodsClicked(item);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only under a GridLayoutManager. Banner and panel rows take
        // 6 spans and the others 3, so two regular items fill the spans of one banner row.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EntityBase.TYPE_BANNER || type == EntityBase.TYPE_FRAGMENT) {
                        return 6;
                    } else {
                        return 3;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Also used by the span lookup, so every entity's getType must return one of the
        // EntityBase type constants.
        return mList.get(position).getType();
    }

    //轮播图UI设置
    private void setUpBanner(EntryHolder holder, EntityBase entity) {

        // The banner is looked up by id in the item view, not through the holder's binding.
        Banner banner = holder.itemView.findViewById(R.id.banner);
        setBannerIndicator(banner);

        BannerEntity bannerEntity = (BannerEntity) entity;
        //设置图片集合
        List<String> imageUrls = bannerEntity.getImageUrls();
        List<String> titles = bannerEntity.getTitles();
        // With no images the method returns before any setup, so the banner is never started.
        if (imageUrls.size() == 0) {
            return;
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置自动轮播
        banner.setDelayTime(3000);
        // Auto-play advances every 3000 ms, as set just above.
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                //banner设置方法全部调用完毕时最后调用
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Reflection writes the private fields mIndicatorHeight and mIndicatorWidth. The height is 4dp
     * in pixels and the width is 7 times that, for example 12px and 84px at density 3. If a field
     * is missing or cannot be set, the trace is printed and the banner keeps its own values.
     */
    private void setBannerIndicator(Object banner) {
        Class<?> bannerClass = banner.getClass();//利用反射获取Banner属性
        try {
            /*从Banner类中反射出属性*/
            int barHeight = ScreenUtils.dip2px(4, ((View) banner).getContext());
            Field mHeight = bannerClass.getDeclaredField("mIndicatorHeight");
            mHeight.setAccessible(true);
            mHeight.set(banner, barHeight);
            Field mWidth = bannerClass.getDeclaredField("mIndicatorWidth");
            mWidth.setAccessible(true);
            mWidth.set(banner, barHeight * 7);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The click position indexes the BannerInfo list of the banner at position 0, so that list
        // must follow the same order as getImageUrls.
        BannerInfo item = ((BannerEntity) mList.get(0)).getBannerInfos().get(position);
        if (mOnEntryClickListener != null) {
            mOnEntryClickListener.onBannerClicked(item);
        }
    }

    class EntryHolder extends RecyclerView.ViewHolder {
        ViewDataBinding mBinding;

        EntryHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            mBinding = binding;
        }
    }

    /**
     * Gives the banner rounded image views with a 5dp corner radius and loads each slide with
     * Glide.
     */
    private static class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide keeps its request in the view tag, so clearing the tag first leaves no foreign
            // object there.
            imageView.setTag(null);
            Glide.with(context).load(path).into(imageView);
            imageView.setPadding(ScreenUtils.dip2px(5, context),
                    ScreenUtils.dip2px(5, context),
                    ScreenUtils.dip2px(5, context),
                    ScreenUtils.dip2px(5, context));
        }

        @Override
        public ImageView createImageView(Context context) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(ScreenUtils.dip2px(5, context));
            return imageView;
        }
    }

    //处理url
    private String fixUrl(String old) {
        // A null value passes through. Any value containing "http" anywhere is kept as it is, and
        // every other value gets "http:" in front, so a value starting with "//" becomes a full
        // http address.
        if (old == null) return old;
        if (old.contains("http")) {
            return old;
        } else {
            return "http:" + old;
        }
    }

    /**
     * Callbacks for the three clickable row kinds. Each is called only when a listener has been
     * set.
     */
    public interface OnEntryClickListener {
        void onEntryClicked(EntryEntity entry);

        void onGoodsClicked(SuperGoods item);

        void onBannerClicked(BannerInfo item);
    }
}
