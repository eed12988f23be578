/*
 * Declares the typed view fields that a data-binding subclass fills for the goods_detail_fragment
 * layout, plus static factories that produce that subclass. The inflate overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(); the rest call
 * ViewDataBinding.inflateInternal with R.layout.goods_detail_fragment, which builds the concrete
 * binding. bind does the same for a view that is already inflated. The constructor only stores the
 * views it is given, so the subclass decides which layout slot goes to which field, and callers
 * read the public final fields after construction.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.goods_detail_fragment: the image banner, prices, titles, coupon,
 * seller block and the share and buy bar.
 */
public abstract class GoodsDetailFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the library's Banner, so the view with id banner in the layout must be that widget,
   * or the cast in the subclass fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDirectComm;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescScore;

  @NonNull
  public final TextView tvDirectComm;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPriceFnl;

  @NonNull
  public final TextView tvPriceOri;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShipScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters after _localFieldCount come in alphabetical order of field name, and the subclass
   * passes its mapped views in exactly this order. Adding or renaming a field shifts every
   * argument position after it, and most of them share the TextView type, so a wrong order still
   * compiles.
   */
  protected GoodsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivSeller, ImageView ivVideo, LinearLayout llCoupon,
      LinearLayout llDirectComm, LinearLayout llShare, TextView tvBuy, TextView tvCoupon,
      TextView tvCouponTime, TextView tvDTitle, TextView tvDesc, TextView tvDescScore,
      TextView tvDirectComm, TextView tvPlatform, TextView tvPriceFnl, TextView tvPriceOri,
      TextView tvSales, TextView tvSellerName, TextView tvServiceScore, TextView tvShare,
      TextView tvShipScore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivSeller = ivSeller;
    this.ivVideo = ivVideo;
    this.llCoupon = llCoupon;
    this.llDirectComm = llDirectComm;
    this.llShare = llShare;
    this.tvBuy = tvBuy;
    this.tvCoupon = tvCoupon;
    this.tvCouponTime = tvCouponTime;
    this.tvDTitle = tvDTitle;
    this.tvDesc = tvDesc;
    this.tvDescScore = tvDescScore;
    this.tvDirectComm = tvDirectComm;
    this.tvPlatform = tvPlatform;
    this.tvPriceFnl = tvPriceFnl;
    this.tvPriceOri = tvPriceOri;
    this.tvSales = tvSales;
    this.tvSellerName = tvSellerName;
    this.tvServiceScore = tvServiceScore;
    this.tvShare = tvShare;
    this.tvShipScore = tvShipScore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.goods_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent yet, and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<GoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.goods_detail_fragment, null, false, component);
  }

  public static GoodsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated goods_detail_fragment layout.
    return (GoodsDetailFragmentBinding)bind(component, view, R.layout.goods_detail_fragment);
  }
}
