/*
 * Gives typed access to the two views of the activity_notify layout, a FrameLayout named container
 * and an HLToolBar. A caller gets an instance in one of two ways: it inflates the layout through
 * an inflate overload, or it attaches to a root that is already inflated through bind. Both routes
 * go through ViewDataBinding, which builds the concrete subclass that holds the views.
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
 * Holds the views of R.layout.activity_notify: the toolbar and the container that hosts
 * NotifyFragment.
 */
public abstract class ActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * The views arrive already found in the layout. _localFieldCount, the number of observable
   * fields the binding watches, is passed straight to ViewDataBinding.
   */
  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HLToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_notify with root as parent, attaches it only when
    // attachToRoot is true, and returns the binding for its root view.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  public static ActivityNotifyBinding bind(@NonNull View view) {
    // Same default-component lookup as the inflate overloads, used here for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notify layout.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
