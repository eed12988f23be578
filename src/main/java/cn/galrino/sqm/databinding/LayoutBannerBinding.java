/*
 * Gives typed access to the single Banner view of layout_banner, plus static factories that
 * inflate that layout or bind to a view already inflated from it. No bindable variables are
 * declared. A subclass passes the located Banner to the constructor, and the field is final from
 * then on. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

import com.youth.banner.Banner;

public abstract class LayoutBannerBinding extends ViewDataBinding {
  /**
   * 轮播图控件
   */
  public final Banner banner;

  /**
   * Takes the Banner already found in the inflated layout and stores it once.
   */
  protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Inflates layout_banner under root with the default binding component.
   */
  public static LayoutBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
  }

  /**
   * Returns a detached view, because the overload it reaches passes a null parent and attachToRoot
   * false.
   */
  public static LayoutBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
  }

  /**
   * For a view already inflated from layout_banner; the result is cast to this type.
   */
  public static LayoutBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerBinding bind(View view, Object component) {
    return (LayoutBannerBinding)bind(component, view, R.layout.layout_banner);
  }
}
