/*
 * Gives typed access to the twelve views of activity_search. These are a back icon and a search
 * EditText, two search-mode TextViews, four sort TextViews, two filter TextViews, and a
 * RecyclerView inside a SmartRefreshLayout. Callers obtain the binding by inflating the layout
 * with an inflate overload or by calling bind on a root that is already inflated. ViewDataBinding
 * performs both routes and returns the concrete subclass, which fills these fields through the
 * constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_search: the search box, the search mode tabs, the sort
 * and filter buttons and the refreshable result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnComm;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final TextView btnSales;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlSearch;

  @NonNull
  public final TextView tvCouponOnly;

  @NonNull
  public final TextView tvMallOnly;

  @NonNull
  public final TextView tvSearchNormal;

  @NonNull
  public final TextView tvSuperSearch;

  /**
   * Views arrive in alphabetical field order, already found in the layout; _localFieldCount goes
   * unchanged to ViewDataBinding as the count of watched observable fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAll, TextView btnComm, TextView btnPrice, TextView btnSales,
      EditText etSearchInput, ImageView ivBack, SmartRefreshLayout refreshLayout,
      RecyclerView rlSearch, TextView tvCouponOnly, TextView tvMallOnly, TextView tvSearchNormal,
      TextView tvSuperSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAll = btnAll;
    this.btnComm = btnComm;
    this.btnPrice = btnPrice;
    this.btnSales = btnSales;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.tvCouponOnly = tvCouponOnly;
    this.tvMallOnly = tvMallOnly;
    this.tvSearchNormal = tvSearchNormal;
    this.tvSuperSearch = tvSuperSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app's default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search under root, attaches it only when
    // attachToRoot is true, and returns the binding for the root view.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching; placing the returned root view is left to the
    // caller.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps an existing view with the same default component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_search layout.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
