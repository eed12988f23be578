/*
 * Gives typed access to the two buttons and the BigImageView of the activity_view_test layout and
 * offers static ways to get them. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the base bind(component, view, layoutId). A
 * concrete subclass fills the final fields through the protected constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.webview.BigImageView;

public abstract class ActivityViewTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  @NonNull
  public final BigImageView containerImg;

  /**
   * Only a subclass calls this, and it must pass the views in this order; btStart and btStop share
   * a type, so swapping them would compile and bind the wrong button.
   */
  protected ActivityViewTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStart, Button btStop, BigImageView containerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btStart = btStart;
    this.btStop = btStop;
    this.containerImg = containerImg;
  }

  @NonNull
  public static ActivityViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewTestBinding>inflateInternal(inflater, R.layout.activity_view_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and no parent
    // layout parameters are applied.
    return ViewDataBinding.<ActivityViewTestBinding>inflateInternal(inflater, R.layout.activity_view_test, null, false, component);
  }

  public static ActivityViewTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base bind resolves a binding for activity_view_test, so view
    // should be that layout's root.
    return (ActivityViewTestBinding)bind(component, view, R.layout.activity_view_test);
  }
}
