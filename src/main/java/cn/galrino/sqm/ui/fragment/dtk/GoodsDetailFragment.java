/*
 * Shows one product's detail screen and launches the buy and share screens from it.
 * onActivityCreated reads goodsId and creates the model before initView, which wires the handlers
 * and asks GoodsDetailModel to load. The model answers through the IViewer methods, and showView
 * moves the result to the UI thread, where setUpData fills the views and stores mGoodsDetail. The
 * click handlers read mGoodsDetail, so they do nothing until a load succeeds. The banner is built
 * from a comma-separated image string and opens a full-screen image browser on tap.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.base.util.NumberUtil;
import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.PicBrowseActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.ShareGoodsActivity;
import cn.galrino.sqm.TljCreateActivity;
import cn.galrino.sqm.databinding.GoodsDetailFragmentBinding;
import cn.galrino.sqm.model.bean.rebate.GoodsDetail;
import cn.galrino.sqm.ui.fragment.BaseFragmentV4;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsDetailFragment extends BaseFragmentV4 implements IViewer,View.OnClickListener {

    //控件
    GoodsDetailFragmentBinding mBinding;
    //数据
    GoodsDetailModel mModel;
    String mGoodsId;
    /**
     * Null until setUpData receives a detail; onClick checks it before use.
     */
    GoodsDetail mGoodsDetail;

    public static Fragment newInstance() {
        return new GoodsDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.goods_detail_fragment, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkPermission(WRITE_EXTERNAL_STORAGE);

        // The arguments bundle must supply "goodsId", which is passed unchanged to the model.
        mGoodsId = getArguments().getString("goodsId");

        // Created before initView, because initView calls mModel.loadData at its end.
        mModel = new GoodsDetailModel();

        initView();
    }

    @Override
    protected void initView() {

        mBinding.llShare.setOnClickListener(this);
        mBinding.llCoupon.setOnClickListener(this);
        mBinding.tvBuy.setOnClickListener(this);
        // Long-pressing the title copies its text. Returning false leaves the long press
        // unconsumed, so other long-press handling on the view can still run.
        mBinding.tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtil.copy(mBinding.tvTitle.getText().toString(), getActivity());
                showToast("已复制标题");
                return false;
            }
        });
        mBinding.tvDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtil.copy(mBinding.tvDesc.getText().toString(), getActivity());
                showToast("已复制推荐语");
                return false;
            }
        });
        mBinding.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("点击了视频");
            }
        });


        // The load is started last, after every listener is attached, and its result comes back
        // through showView or showFailed.
        mModel.loadData(mGoodsId, this);
    }

    /**
     * A null detail is ignored and leaves mGoodsDetail unset, so the buy and share clicks then
     * do nothing.
     */
    private void setUpData(GoodsDetail goodsDetail) {
        if (goodsDetail == null) return;
        mGoodsDetail = goodsDetail;
        setUpBanner(goodsDetail.getImgs());

        mBinding.tvPriceOri.setText("原价￥" + goodsDetail.getOriginalPrice());
        mBinding.tvPriceFnl.setText("券后￥" + goodsDetail.getActualPrice());
        mBinding.tvSales.setText("月销量" + goodsDetail.getMonthSales());
        mBinding.tvTitle.setText(goodsDetail.getTitle());
        mBinding.tvDTitle.setText(goodsDetail.getDtitle());
        mBinding.tvCoupon.setText(goodsDetail.getCouponPrice() + "元优惠券");
        mBinding.tvCouponTime.setText("使用期限：" + goodsDetail.getCouponStartTime() + " - " + goodsDetail.getCouponEndTime());
        mBinding.tvDesc.setText(goodsDetail.getDesc());

        // The direct-commission badge appears only when the direct rate is strictly higher than
        // the common rate; equal rates hide it. The rate is divided by 100 before
        // NumberUtil.percent, so a handled rate of 30 is passed as 0.3.
        if (goodsDetail.getDirectCommRateHandled()>goodsDetail.getCommRateHandled()){
            Double v = goodsDetail.getDirectCommRateHandled() / 100d;
            mBinding.tvDirectComm.setText(NumberUtil.percent(v));
            showDirectTag();
        }else {
            mBinding.llDirectComm.setVisibility(View.GONE);
        }
        mBinding.ivVideo.setVisibility(TextUtils.isEmpty(goodsDetail.getVideo())? View.GONE : View.VISIBLE);

        // The share label shows the larger of the two commissions, each computed as price times
        // rate over 100. For example, price 20 with rates 10 and 15 gives 2.0 and 3.0 before
        // parseDoubleWith2, so 3.0 is shown.
        Double commV1 = NumberUtil.parseDoubleWith2(goodsDetail.getActualPrice() * goodsDetail.getCommRateHandled() / 100.0);
        Double commV2 = NumberUtil.parseDoubleWith2(goodsDetail.getActualPrice() * goodsDetail.getDirectCommRateHandled() / 100.0);
        mBinding.tvShare.setText("分享赚￥" + Math.max(commV1, commV2));

        Glide.with(getActivity()).load(goodsDetail.getShopLogo()).into(mBinding.ivSeller);
        mBinding.tvSellerName.setText(goodsDetail.getShopName());
        // shopType 1 selects the first label; every other value, including 0, selects the second.
        mBinding.tvPlatform.setText(goodsDetail.getShopType() == 1 ? "天猫" : "淘宝");
        mBinding.tvDescScore.setText("宝贝描述 " + goodsDetail.getDescScore());
        mBinding.tvServiceScore.setText("卖家服务 " + goodsDetail.getServiceScore());
        mBinding.tvShipScore.setText("物流服务 " + goodsDetail.getShipScore());


    }

    //显示直接下级购买的tag
    private void showDirectTag() {
        mBinding.llDirectComm.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mBinding.llDirectComm, "scaleX", 0f, 1f).setDuration(500).start();
        ObjectAnimator.ofFloat(mBinding.llDirectComm, "scaleY", 0f, 1f).setDuration(500).start();
    }

    private void setUpBanner(String imgs) {
        // String.split drops trailing empty strings, so the array is empty only when imgs consists
        // of commas alone, such as ",,". A single URL with no comma gives a one-item banner.
        String[] split = imgs.split(",");
        if (split.length == 0) return;
        // banner
        mBinding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // The click listener captures imgList, so a tap at position n opens the browser at index n
        // of the same list.
        List<String> imgList = Arrays.asList(split);
        mBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                showHDImages(imgList,null, position);
            }
        });
        // The banner is started so that its pages and indicator are built, and auto-play is then
        // stopped at once.
        mBinding.banner
                .setImages(imgList)
                .setIndicatorGravity(1)
                .start()
                .stopAutoPlay();
        setBannerIndicator(mBinding.banner);
    }

    // 通过反射设置指示器的宽高
    private void setBannerIndicator(Object banner) {
        Field indicatorHeight;
        Field indicatorWidth;
        Class<?> bannerClazz = banner.getClass();
        try {
            // Both sizes derive from 4dp: the height is 4dp in pixels and the width is seven times
            // that, so if dip2px returns 8 the width is 56. A missing field ends the method there
            // with a printed trace; if the height field is missing, the width is never set.
            int dimensionPixelSize = ScreenUtils.dip2px(4,((View)banner).getContext());
            indicatorHeight = bannerClazz.getDeclaredField("mIndicatorHeight");
            indicatorHeight.setAccessible(true);
            indicatorHeight.set(banner, dimensionPixelSize);

            indicatorWidth = bannerClazz.getDeclaredField("mIndicatorWidth");
            indicatorWidth.setAccessible(true);
            indicatorWidth.set(banner, dimensionPixelSize *7);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void showHDImages(List<String> datas,ImageView imageView, int i){
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. The browser reads the images from "data" and the start position from "index".
        ArrayList<String> showImages = new ArrayList<>();
        showImages.addAll(datas);

        Intent intent = new Intent(getActivity(), PicBrowseActivity.class);
        intent.putStringArrayListExtra("data", showImages);
        intent.putExtra("index", i);

        startActivity(intent);
    }


    @Override
    public void showView(Object to) {
        GoodsDetail goodsDetail = (GoodsDetail) to;

        // The model calls this from a background thread, so binding is moved to the UI thread.
        // A result that arrives after the fragment is detached is dropped.
        android.app.Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUpData(goodsDetail);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailed(String info) {
        // The message is passed as given to showToast; from the model it is either the server's
        // msg or an exception message.
        showToast(info);
    }

    @Override
    public void onClick(View v) {
        if (mGoodsDetail == null) return;
        // tvBuy opens TljCreateActivity, and every other registered view, llShare and llCoupon
        // alike, opens ShareGoodsActivity. Both receive the goods id and the whole GoodsDetail,
        // which putExtra accepts only if it is Serializable or Parcelable.
        if (v == mBinding.tvBuy){
            // 购物
            Intent intent = new Intent(getActivity(), TljCreateActivity.class);
            intent.putExtra("goodsId", mGoodsDetail.getGoodsId());
            intent.putExtra("goodsDetail", mGoodsDetail);
            startActivity(intent);
        }else {
            // 分享
            Intent intent = new Intent(getActivity(), ShareGoodsActivity.class);
            intent.putExtra("goodsId", mGoodsDetail.getGoodsId());
            intent.putExtra("goodsDetail", mGoodsDetail);
            startActivity(intent);
        }
    }
}
