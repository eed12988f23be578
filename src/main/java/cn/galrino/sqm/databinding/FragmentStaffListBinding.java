/*
 * Exposes typed view fields for the staff list layout, including a RecyclerView and several count
 * and label text views, each assigned once in the constructor. The static inflate methods create
 * R.layout.fragment_staff_list, and bind attaches to an existing view. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which call ViewDataBinding.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;

public abstract class FragmentStaffListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStaffTab;

  @NonNull
  public final LinearLayout llSubStaffTab;

  @NonNull
  public final RecyclerView rlMarket;

  @NonNull
  public final TextView tvMarketCount;

  @NonNull
  public final TextView tvStaffCount;

  @NonNull
  public final TextView tvStaffLabel;

  @NonNull
  public final TextView tvSubStaffCount;

  @NonNull
  public final TextView tvSubStaffLabel;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view6;

  /**
   * Fields are assigned in parameter order with no checks, so a subclass must pass its views in
   * this order.
   */
  protected FragmentStaffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStaffTab, LinearLayout llSubStaffTab, RecyclerView rlMarket,
      TextView tvMarketCount, TextView tvStaffCount, TextView tvStaffLabel,
      TextView tvSubStaffCount, TextView tvSubStaffLabel, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStaffTab = llStaffTab;
    this.llSubStaffTab = llSubStaffTab;
    this.rlMarket = rlMarket;
    this.tvMarketCount = tvMarketCount;
    this.tvStaffCount = tvStaffCount;
    this.tvStaffLabel = tvStaffLabel;
    this.tvSubStaffCount = tvSubStaffCount;
    this.tvSubStaffLabel = tvSubStaffLabel;
    this.view6 = view6;
  }

  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_staff_list through ViewDataBinding and returns the binding built
    // for that layout.
    return ViewDataBinding.<FragmentStaffListBinding>inflateInternal(inflater, R.layout.fragment_staff_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStaffListBinding>inflateInternal(inflater, R.layout.fragment_staff_list, null, false, component);
  }

  @NonNull
  public static FragmentStaffListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStaffListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_staff_list.
    return (FragmentStaffListBinding)bind(component, view, R.layout.fragment_staff_list);
  }
}
