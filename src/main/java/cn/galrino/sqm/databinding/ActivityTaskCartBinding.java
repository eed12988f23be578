/*
 * Exposes the container frame and toolbar of the activity_task_cart layout as non-null fields.
 * Static inflate and bind entry points all delegate to ViewDataBinding with that layout id, using
 * either a component the caller supplies or the default one.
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

public abstract class ActivityTaskCartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * Stores the two views exactly as the concrete binding passes them. _localFieldCount sets how
   * many observable fields the base class tracks.
   */
  protected ActivityTaskCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HLToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_task_cart under root. When attachToRoot is true the tree is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityTaskCartBinding>inflateInternal(inflater, R.layout.activity_task_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityTaskCartBinding>inflateInternal(inflater, R.layout.activity_task_cart, null, false, component);
  }

  public static ActivityTaskCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_task_cart.
    return (ActivityTaskCartBinding)bind(component, view, R.layout.activity_task_cart);
  }
}
