/*
 * Holds typed references to the id'd views of the fragment_personal layout: a Button,
 * FrameLayouts, ImageViews, a RoundedImageView, LinearLayouts, many TextViews, plain Views and a
 * SmartRefreshLayout. No variables or binding expressions appear here, so callers read and write
 * these views directly. A binding is obtained by inflating the layout through an inflate overload
 * or by wrapping an existing view with bind. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so every route ends in
 * ViewDataBinding with R.layout.fragment_personal.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpVip;

  /**
   * Typed as FrameLayout, as are the other order entries and btnSubmit, so only ViewGroup and View
   * methods apply without a cast.
   */
  @NonNull
  public final FrameLayout btnOrderAuditing;

  @NonNull
  public final FrameLayout btnOrderDone;

  @NonNull
  public final FrameLayout btnOrderFailed;

  @NonNull
  public final FrameLayout btnSubmit;

  /**
   * Typed as a plain View, so code using it can rely only on View methods; the layout may hold any
   * View subclass here.
   */
  @NonNull
  public final View btnTest;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageView ivOrderAuditing;

  @NonNull
  public final ImageView ivOrderDone;

  @NonNull
  public final ImageView ivOrderFailed;

  @NonNull
  public final ImageView ivOrderSubmit;

  /**
   * RoundedImageView from the makeramen library extends ImageView, so ordinary ImageView calls
   * such as setting a drawable or bitmap work on it.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final LinearLayout llLastMonthIncome;

  @NonNull
  public final LinearLayout llMonthlyIncome;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llTodayIncome;

  @NonNull
  public final LinearLayout llWeeklyIncome;

  /**
   * Declared as a TextView, so setText and visibility changes are the controls available on this
   * and the other redDot fields.
   */
  @NonNull
  public final TextView redDotAuditing;

  @NonNull
  public final TextView redDotDone;

  @NonNull
  public final TextView redDotFailed;

  @NonNull
  public final TextView redDotSubmit;

  /**
   * Typed as the scwang library's SmartRefreshLayout, so its refresh API is reachable without a
   * cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAuditing;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvLastMonthChecked;

  @NonNull
  public final TextView tvLastMonthIncome;

  @NonNull
  public final TextView tvMonthlyCount;

  @NonNull
  public final TextView tvMonthlyIncome;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvThisMonthIncome;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTodayIncomeLarge;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWeeklyCount;

  @NonNull
  public final TextView tvWeeklyIncome;

  @NonNull
  public final TextView tvYesterdayCount;

  @NonNull
  public final TextView tvYesterdayIncome;

  /**
   * Another field typed as a plain View, like btnTest.
   */
  @NonNull
  public final View view4;

  /**
   * Arguments are assigned one to one into the final fields. With this many TextView parameters, a
   * caller that passes them out of order still compiles, so the order must match the field order
   * exactly.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpVip, FrameLayout btnOrderAuditing, FrameLayout btnOrderDone,
      FrameLayout btnOrderFailed, FrameLayout btnSubmit, View btnTest, FrameLayout flSetting,
      ImageView ivOrderAuditing, ImageView ivOrderDone, ImageView ivOrderFailed,
      ImageView ivOrderSubmit, RoundedImageView ivUserIcon, LinearLayout llLastMonthIncome,
      LinearLayout llMonthlyIncome, LinearLayout llOrders, LinearLayout llTodayIncome,
      LinearLayout llWeeklyIncome, TextView redDotAuditing, TextView redDotDone,
      TextView redDotFailed, TextView redDotSubmit, SmartRefreshLayout refreshLayout,
      TextView textView13, TextView tvAuditing, TextView tvDone, TextView tvFailed,
      TextView tvLastMonthChecked, TextView tvLastMonthIncome, TextView tvMonthlyCount,
      TextView tvMonthlyIncome, TextView tvStatus, TextView tvSubmit, TextView tvTeamName,
      TextView tvThisMonthIncome, TextView tvTime, TextView tvTodayCount, TextView tvTodayIncome,
      TextView tvTodayIncomeLarge, TextView tvUserid, TextView tvUsername, TextView tvWeeklyCount,
      TextView tvWeeklyIncome, TextView tvYesterdayCount, TextView tvYesterdayIncome, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpVip = btUpVip;
    this.btnOrderAuditing = btnOrderAuditing;
    this.btnOrderDone = btnOrderDone;
    this.btnOrderFailed = btnOrderFailed;
    this.btnSubmit = btnSubmit;
    this.btnTest = btnTest;
    this.flSetting = flSetting;
    this.ivOrderAuditing = ivOrderAuditing;
    this.ivOrderDone = ivOrderDone;
    this.ivOrderFailed = ivOrderFailed;
    this.ivOrderSubmit = ivOrderSubmit;
    this.ivUserIcon = ivUserIcon;
    this.llLastMonthIncome = llLastMonthIncome;
    this.llMonthlyIncome = llMonthlyIncome;
    this.llOrders = llOrders;
    this.llTodayIncome = llTodayIncome;
    this.llWeeklyIncome = llWeeklyIncome;
    this.redDotAuditing = redDotAuditing;
    this.redDotDone = redDotDone;
    this.redDotFailed = redDotFailed;
    this.redDotSubmit = redDotSubmit;
    this.refreshLayout = refreshLayout;
    this.textView13 = textView13;
    this.tvAuditing = tvAuditing;
    this.tvDone = tvDone;
    this.tvFailed = tvFailed;
    this.tvLastMonthChecked = tvLastMonthChecked;
    this.tvLastMonthIncome = tvLastMonthIncome;
    this.tvMonthlyCount = tvMonthlyCount;
    this.tvMonthlyIncome = tvMonthlyIncome;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTeamName = tvTeamName;
    this.tvThisMonthIncome = tvThisMonthIncome;
    this.tvTime = tvTime;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTodayIncomeLarge = tvTodayIncomeLarge;
    this.tvUserid = tvUserid;
    this.tvUsername = tvUsername;
    this.tvWeeklyCount = tvWeeklyCount;
    this.tvWeeklyIncome = tvWeeklyIncome;
    this.tvYesterdayCount = tvYesterdayCount;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.view4 = view4;
  }

  /**
   * Inflates fragment_personal against root using the default component; if root is null,
   * attachToRoot has no effect and the new root gets no parent layout params.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component; the layout id is fixed to R.layout.fragment_personal, and
   * the explicit type argument types the result.
   */
  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; delegates with the default component.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller decides where the root ends
   * up.
   */
  @Deprecated
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_personal instead of inflating it again, using the
   * default component.
   */
  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding built for view belongs to fragment_personal; a view from another
   * layout would not yield this type.
   */
  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
