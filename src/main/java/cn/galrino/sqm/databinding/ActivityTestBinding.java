/*
 * Gives typed, final handles to the four named views of the activity_test layout and the factories
 * that build an instance. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and calls its deprecated twin. The twin hands
 * R.layout.activity_test to the ViewDataBinding inflate or bind helper. The generated Impl then
 * casts the mapped views and passes them to the protected constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * Holds the views of R.layout.activity_test, the debug screen: the stored user keys, the log
 * switch and the WeChat auth button.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnOpenLog;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Only subclasses call this, passing the views in the order of these parameters. Each view is
   * stored once, so the fields never change afterwards.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAuth, Button btnOpenLog, HLToolBar toolbar, TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.btnOpenLog = btnOpenLog;
    this.toolbar = toolbar;
    this.tvUserInfo = tvUserInfo;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_test and builds the binding for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_test layout.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
