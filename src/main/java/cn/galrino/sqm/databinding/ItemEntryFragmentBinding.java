/*
 * Holds the tab indicator and view pager of item_entry_fragment and creates bindings for that
 * layout. The default-component overloads forward to the overloads that take a component, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_entry_fragment. The concrete
 * subclass finds the two views and passes them to the constructor. Nothing here connects the
 * indicator to the pager.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.TabIndicator;

/**
 * Holds the views of R.layout.item_entry_fragment: the tab indicator and the pager it
 * switches.
 */
public abstract class ItemEntryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tabIndicator comes first because the parameters follow alphabetical field order; the subclass
   * passes slot 1 and then slot 2 to match.
   */
  protected ItemEntryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabIndicator tabIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so these factories only ever build this layout's binding.
    return ViewDataBinding.<ItemEntryFragmentBinding>inflateInternal(inflater, R.layout.item_entry_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and unattached; the caller adds the root to a container.
    return ViewDataBinding.<ItemEntryFragmentBinding>inflateInternal(inflater, R.layout.item_entry_fragment, null, false, component);
  }

  public static ItemEntryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_entry_fragment layout.
    return (ItemEntryFragmentBinding)bind(component, view, R.layout.item_entry_fragment);
  }
}
