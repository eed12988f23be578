/*
 * Holds direct references to the eleven views of the item_search layout, plus static factories
 * that inflate that layout or attach to a view already built from it. The class declares no
 * bindable variables, so it serves as a typed view holder. A subclass locates each view and passes
 * it to the constructor, and callers then read the public final fields. Overloads without a
 * component argument forward to their siblings with DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class ItemSearchBinding extends ViewDataBinding {
  public final ImageView ivPlatform;

  public final ImageView ivThumb;

  public final TextView tvComm;

  public final TextView tvCoupon;

  public final TextView tvPriceFnl;

  public final TextView tvPriceOri;

  public final TextView tvRate;

  public final TextView tvSales;

  public final TextView tvSellerName;

  public final TextView tvTitle;

  public final View vLine1;

  /**
   * Views are passed by position and eight of them share the TextView type, so swapping two
   * arguments still compiles but wires the wrong view to a field.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlatform, ImageView ivThumb, TextView tvComm, TextView tvCoupon,
      TextView tvPriceFnl, TextView tvPriceOri, TextView tvRate, TextView tvSales,
      TextView tvSellerName, TextView tvTitle, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlatform = ivPlatform;
    this.ivThumb = ivThumb;
    this.tvComm = tvComm;
    this.tvCoupon = tvCoupon;
    this.tvPriceFnl = tvPriceFnl;
    this.tvPriceOri = tvPriceOri;
    this.tvRate = tvRate;
    this.tvSales = tvSales;
    this.tvSellerName = tvSellerName;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  /**
   * Inflates item_search under root with the default binding component.
   */
  public static ItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  /**
   * Returns a detached view, because the overload it reaches passes a null parent and attachToRoot
   * false.
   */
  public static ItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  /**
   * For a view already inflated from item_search; the result is cast to this type.
   */
  public static ItemSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(View view, Object component) {
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
