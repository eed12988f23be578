/*
 * Typed holder for the views of the activity_daily_rank layout, which pairs a SelectTabBar and
 * five summary TextViews with two LinkageScrollView and two MyListView instances named for left
 * and right. Each identified view becomes a final field set once by a subclass constructor. The
 * static factories inflate or bind activity_daily_rank. Each short overload fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that calls into
 * ViewDataBinding.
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

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.SelectTabBar;
import cn.galrino.sqm.ui.widget.rank.LinkageScrollView;
import cn.galrino.sqm.ui.widget.rank.MyListView;

public abstract class ActivityDailyRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final MyListView leftList;

  @NonNull
  public final LinearLayout leftTitleContainer;

  @NonNull
  public final MyListView rightList;

  @NonNull
  public final LinkageScrollView scContent;

  @NonNull
  public final LinkageScrollView scTitle;

  @NonNull
  public final SelectTabBar selectTabBar;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvComm;

  @NonNull
  public final TextView tvOrderAll;

  @NonNull
  public final TextView tvOrderValid;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Takes the views in the order the subclass passes them. Several share a type: two MyListView,
   * two LinkageScrollView and five TextView. A swap would compile yet cross the fields, so the
   * parameter list and the subclass call must stay in step.
   */
  protected ActivityDailyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, MyListView leftList, LinearLayout leftTitleContainer,
      MyListView rightList, LinkageScrollView scContent, LinkageScrollView scTitle,
      SelectTabBar selectTabBar, HLToolBar toolbar, TextView tvComm, TextView tvOrderAll,
      TextView tvOrderValid, TextView tvRefund, TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftList = leftList;
    this.leftTitleContainer = leftTitleContainer;
    this.rightList = rightList;
    this.scContent = scContent;
    this.scTitle = scTitle;
    this.selectTabBar = selectTabBar;
    this.toolbar = toolbar;
    this.tvComm = tvComm;
    this.tvOrderAll = tvOrderAll;
    this.tvOrderValid = tvOrderValid;
    this.tvRefund = tvRefund;
    this.tvTotalMoney = tvTotalMoney;
  }

  @NonNull
  public static ActivityDailyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_daily_rank, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDailyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflated tree takes layout params from it and, if attachToRoot is
    // true, is added to it.
    return ViewDataBinding.<ActivityDailyRankBinding>inflateInternal(inflater, R.layout.activity_daily_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_daily_rank, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDailyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned tree is detached, and the caller places it.
    return ViewDataBinding.<ActivityDailyRankBinding>inflateInternal(inflater, R.layout.activity_daily_rank, null, false, component);
  }

  public static ActivityDailyRankBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDailyRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for activity_daily_rank, the layout id
    // passed here.
    return (ActivityDailyRankBinding)bind(component, view, R.layout.activity_daily_rank);
  }
}
