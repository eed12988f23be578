/*
 * Holds typed references to the six views of the fragment_web_detail layout, including a StarBar
 * and a RichTextView, and offers static factories that inflate the layout or bind a view already
 * inflated from it. The views are final and set once by the protected constructor, after the
 * subclass has looked them up by id. Both inflate and bind end in ViewDataBinding, keyed by
 * R.layout.fragment_web_detail, and DataBindingUtil.getDefaultComponent() is used whenever no
 * component is given.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.StarBar;
import cn.galrino.sqm.ui.widget.webview.RichTextView;

/**
 * Typed view handles for R.layout.fragment_web_detail: article title, star rating, time and the
 * rich text body.
 */
public abstract class FragmentWebDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final RichTextView richWebView;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvStarDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the fields, so FragmentWebDetailBindingImpl hands
   * over bindings[6] for btnShare first and bindings[1] for tvTitle last. Four of the six
   * parameters are TextView, so swapped arguments among them would still compile.
   */
  protected FragmentWebDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShare, RichTextView richWebView, StarBar starBar, TextView tvStarDesc,
      TextView tvTime, TextView tvTitle) {
    // The Impl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.richWebView = richWebView;
    this.starBar = starBar;
    this.tvStarDesc = tvStarDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentWebDetailBinding>inflateInternal(inflater, R.layout.fragment_web_detail, root, attachToRoot, component);
  }

  /**
   * Delegates to the overload that inflates with a null parent.
   */
  @NonNull
  public static FragmentWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentWebDetailBinding>inflateInternal(inflater, R.layout.fragment_web_detail, null, false, component);
  }

  @NonNull
  public static FragmentWebDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_web_detail.
    return (FragmentWebDetailBinding)bind(component, view, R.layout.fragment_web_detail);
  }
}
