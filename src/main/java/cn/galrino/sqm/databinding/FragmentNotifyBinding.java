/*
 * Binds the fragment_notify layout to typed view references, so callers reach its three TextViews
 * and its HLToolBar without findViewById. Instances come either from the inflate overloads, which
 * inflate the layout and build the binding in one call, or from bind, which wraps a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class FragmentNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btGoRank;

  @NonNull
  public final TextView btGoRankAll;

  @NonNull
  public final TextView btGoRankOthers;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * Each view is stored once in a final field; the remaining arguments go to ViewDataBinding,
   * which keeps the root and the count of observable fields it tracks.
   */
  protected FragmentNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btGoRank, TextView btGoRankAll, TextView btGoRankOthers, HLToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoRank = btGoRank;
    this.btGoRankAll = btGoRankAll;
    this.btGoRankOthers = btGoRankOthers;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout params for the new view.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller decides where the root view is
   * attached.
   */
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotifyBinding>inflateInternal(inflater, R.layout.fragment_notify, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_notify instead of inflating a new one; the cast in
   * the two-argument form holds only for that layout.
   */
  public static FragmentNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotifyBinding)bind(component, view, R.layout.fragment_notify);
  }
}
