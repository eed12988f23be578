/*
 * Binds the activity_tlj_create layout, whose only exposed view is a FrameLayout container. It
 * provides inflate and bind helpers that route through ViewDataBinding with that layout id.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class ActivityTljCreateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Keeps the single container view handed in by the concrete binding. _localFieldCount is
   * forwarded to the base class.
   */
  protected ActivityTljCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityTljCreateBinding>inflateInternal(inflater, R.layout.activity_tlj_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTljCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTljCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the result detached and without parent layout parameters.
    return ViewDataBinding.<ActivityTljCreateBinding>inflateInternal(inflater, R.layout.activity_tlj_create, null, false, component);
  }

  /**
   * Wraps an existing tree, using the default binding component.
   */
  public static ActivityTljCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTljCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_tlj_create.
    return (ActivityTljCreateBinding)bind(component, view, R.layout.activity_tlj_create);
  }
}
