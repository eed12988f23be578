/*
 * Binds the activity_tlj_history_acitivity layout and exposes its RecyclerView rlHistory and its
 * toolbar as non-null fields. Its static inflate and bind overloads all reach ViewDataBinding with
 * that layout id. They use the default binding component unless the caller passes one.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class ActivityTljHistoryAcitivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlHistory;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * Stores both views as passed. The concrete binding decides which inflated views they are.
   */
  protected ActivityTljHistoryAcitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlHistory, HLToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHistory = rlHistory;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTljHistoryAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTljHistoryAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. attachToRoot decides whether the tree is added to root or root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTljHistoryAcitivityBinding>inflateInternal(inflater, R.layout.activity_tlj_history_acitivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTljHistoryAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTljHistoryAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityTljHistoryAcitivityBinding>inflateInternal(inflater, R.layout.activity_tlj_history_acitivity, null, false, component);
  }

  public static ActivityTljHistoryAcitivityBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTljHistoryAcitivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_tlj_history_acitivity.
    return (ActivityTljHistoryAcitivityBinding)bind(component, view, R.layout.activity_tlj_history_acitivity);
  }
}
