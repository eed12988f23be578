/*
 * Gives typed, final access to fourteen views of the fragment_income layout: a detail FrameLayout,
 * two LinearLayout overviews and eleven TextViews, including the two tab labels. Static factories
 * inflate the layout or bind an existing view. Each factory without a component argument forwards
 * to its deprecated overload with DataBindingUtil's default component, and that overload passes
 * R.layout.fragment_income to ViewDataBinding, which creates the concrete subclass. The subclass
 * fills every field once through the protected constructor, so the fields never change afterwards.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_income: the two tabs, the own and team overviews and
 * the detail entry.
 */
public abstract class FragmentIncomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIncomeDetail;

  @NonNull
  public final LinearLayout llMyIncomeOverview;

  @NonNull
  public final LinearLayout llStaffIncomeOverview;

  @NonNull
  public final TextView tvMarketAmount;

  @NonNull
  public final TextView tvSelfAuditing;

  @NonNull
  public final TextView tvSelfMonthAmount;

  @NonNull
  public final TextView tvSelfTodayAmount;

  @NonNull
  public final TextView tvStaffAuditing;

  @NonNull
  public final TextView tvStaffMonthAmount;

  @NonNull
  public final TextView tvStaffToday;

  @NonNull
  public final TextView tvSubStaffMonth;

  @NonNull
  public final TextView tvSubStaffToday;

  @NonNull
  public final TextView tvTabMyIncome;

  @NonNull
  public final TextView tvTabStaffIncome;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass views in exactly
   * this order. The eleven TextView parameters share one type, and so do the two LinearLayout
   * ones, so swapping two of them still compiles but points a field at the wrong view.
   * _localFieldCount is the number of observed fields; FragmentIncomeBindingImpl passes 0.
   */
  protected FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flIncomeDetail, LinearLayout llMyIncomeOverview,
      LinearLayout llStaffIncomeOverview, TextView tvMarketAmount, TextView tvSelfAuditing,
      TextView tvSelfMonthAmount, TextView tvSelfTodayAmount, TextView tvStaffAuditing,
      TextView tvStaffMonthAmount, TextView tvStaffToday, TextView tvSubStaffMonth,
      TextView tvSubStaffToday, TextView tvTabMyIncome, TextView tvTabStaffIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIncomeDetail = flIncomeDetail;
    this.llMyIncomeOverview = llMyIncomeOverview;
    this.llStaffIncomeOverview = llStaffIncomeOverview;
    this.tvMarketAmount = tvMarketAmount;
    this.tvSelfAuditing = tvSelfAuditing;
    this.tvSelfMonthAmount = tvSelfMonthAmount;
    this.tvSelfTodayAmount = tvSelfTodayAmount;
    this.tvStaffAuditing = tvStaffAuditing;
    this.tvStaffMonthAmount = tvStaffMonthAmount;
    this.tvStaffToday = tvStaffToday;
    this.tvSubStaffMonth = tvSubStaffMonth;
    this.tvSubStaffToday = tvSubStaffToday;
    this.tvTabMyIncome = tvTabMyIncome;
    this.tvTabStaffIncome = tvTabStaffIncome;
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, exactly like the three-argument form called with
   * null and false.
   */
  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentIncomeBinding>inflateInternal(inflater, R.layout.fragment_income, null, false, component);
  }

  /**
   * Resolves the ids in a view tree that was already inflated from fragment_income, without
   * inflating a new one.
   */
  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_income.
    return (FragmentIncomeBinding)bind(component, view, R.layout.fragment_income);
  }
}
