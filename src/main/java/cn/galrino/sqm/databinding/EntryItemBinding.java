/*
 * Exposes the three child views of the entry_item layout and holds one bindable EntryEntity that
 * supplies their contents. A caller sets the entry through setEntry, directly or through
 * setVariable in the subclass. The subclass then schedules a pass that copies the entry's title,
 * description and level into the views. getEntry returns whatever setEntry last stored.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.entry.EntryEntity;
import cn.galrino.sqm.ui.widget.StarBar;

public abstract class EntryItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btDesc;

  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView tvLevel;

  /**
   * Written only by the subclass's setEntry; it is null until the first call, and null stays a
   * valid value.
   */
  @Bindable
  protected EntryEntity mEntry;

  protected EntryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDesc, StarBar starBar, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDesc = btDesc;
    this.starBar = starBar;
    this.tvLevel = tvLevel;
  }

  /**
   * The subclass stores the value, marks the entry dirty, notifies listeners and schedules a
   * rebind, so the views change on the next pass rather than immediately.
   */
  public abstract void setEntry(@Nullable EntryEntity entry);

  @Nullable
  public EntryEntity getEntry() {
    return mEntry;
  }

  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the other inflate overloads all use R.layout.entry_item, so each returned
    // binding starts with a null entry.
    return ViewDataBinding.<EntryItemBinding>inflateInternal(inflater, R.layout.entry_item, root, attachToRoot, component);
  }

  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Suited to list rows that an adapter attaches later, since nothing is added to a parent here.
    return ViewDataBinding.<EntryItemBinding>inflateInternal(inflater, R.layout.entry_item, null, false, component);
  }

  public static EntryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an entry_item tree for the cast to hold.
    return (EntryItemBinding)bind(component, view, R.layout.entry_item);
  }
}
