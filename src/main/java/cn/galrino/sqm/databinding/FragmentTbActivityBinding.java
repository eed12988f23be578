/*
 * Holds four typed views of the activity layout, including an EditText and an HLToolBar, plus a
 * bindable TbActivityInfo property. Subclasses must implement setActivityInfo. getActivityInfo
 * reads the protected field directly. The static inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() when no component is given, then call ViewDataBinding with
 * R.layout.fragment_tb_activity.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.rebate.TbActivityInfo;
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class FragmentTbActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btGoActivity;

  @NonNull
  public final EditText etTkWords;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvCopy;

  @Bindable
  protected TbActivityInfo mActivityInfo;

  /**
   * Assigns the four views in parameter order, and the constructor leaves mActivityInfo unset.
   */
  protected FragmentTbActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btGoActivity, EditText etTkWords, HLToolBar toolbar, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoActivity = btGoActivity;
    this.etTkWords = etTkWords;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
  }

  /**
   * Each subclass decides how the value is stored and whether a rebind follows; null is allowed.
   */
  public abstract void setActivityInfo(@Nullable TbActivityInfo activityInfo);

  @Nullable
  public TbActivityInfo getActivityInfo() {
    return mActivityInfo;
  }

  @NonNull
  public static FragmentTbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tb_activity through ViewDataBinding and returns the binding built
    // for that layout.
    return ViewDataBinding.<FragmentTbActivityBinding>inflateInternal(inflater, R.layout.fragment_tb_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTbActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTbActivityBinding>inflateInternal(inflater, R.layout.fragment_tb_activity, null, false, component);
  }

  @NonNull
  public static FragmentTbActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tb_activity.
    return (FragmentTbActivityBinding)bind(component, view, R.layout.fragment_tb_activity);
  }
}
