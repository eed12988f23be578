/*
 * Exposes typed handles for fragment_entry_panel. The constructor stores the single RecyclerView
 * that the implementation passes after mapping its views. The static inflate and bind overloads
 * create the binding for that layout or attach it to an existing view. Calls without a component
 * use DataBindingUtil.getDefaultComponent().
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

/**
 * Typed view handles for R.layout.fragment_entry_panel, the grid of activity entries on the home
 * page.
 */
public abstract class FragmentEntryPanelBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; it holds the view with id recycler_view, which mapBindings placed
   * in slot 1.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentEntryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentEntryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the mapper creates for it,
    // cast to this type.
    return ViewDataBinding.<FragmentEntryPanelBinding>inflateInternal(inflater, R.layout.fragment_entry_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntryPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root params are not resolved against any container.
    return ViewDataBinding.<FragmentEntryPanelBinding>inflateInternal(inflater, R.layout.fragment_entry_panel, null, false, component);
  }

  @NonNull
  public static FragmentEntryPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_entry_panel.
    return (FragmentEntryPanelBinding)bind(component, view, R.layout.fragment_entry_panel);
  }
}
