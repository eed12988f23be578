/*
 * Gives typed access to the activity_order layout's toolbar (an HLToolBar) and its FrameLayout
 * container. Instances come either from inflating the layout through an inflate overload or from
 * bind on a root that is already inflated. ViewDataBinding does the work in both routes and
 * returns the concrete subclass that found the views.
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
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * Holds the views of R.layout.activity_order: the toolbar and the container that hosts
 * OrderFragment.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * Takes views that were already located in the layout; _localFieldCount goes unchanged to
   * ViewDataBinding as the count of watched observable fields.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HLToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_order with root as the parent, attaching only if attachToRoot is
    // true, and yields the binding of the new root view.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root view is left for the caller to place.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, but wraps a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_order layout.
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
