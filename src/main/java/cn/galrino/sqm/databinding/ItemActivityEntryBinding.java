/*
 * Exposes the icon and name views of the item_activity_entry layout as final fields and builds
 * bindings for that layout. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_activity_entry, using DataBindingUtil's default component when none
 * is passed. The concrete subclass picks the views and passes them to the constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Holds the views of R.layout.item_activity_entry, one cell of the activity entry grid: its
 * icon and its name.
 */
public abstract class ItemActivityEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * ivIcon comes before tvName because the parameters follow alphabetical field order, which the
   * subclass must match.
   */
  protected ItemActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true has nothing to attach to, so the result is the same as
    // passing false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityEntryBinding>inflateInternal(inflater, R.layout.item_activity_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout parameters on the item's root are not resolved
    // against any container.
    return ViewDataBinding.<ItemActivityEntryBinding>inflateInternal(inflater, R.layout.item_activity_entry, null, false, component);
  }

  public static ItemActivityEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_activity_entry layout.
    return (ItemActivityEntryBinding)bind(component, view, R.layout.item_activity_entry);
  }
}
