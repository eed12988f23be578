/*
 * Exposes the eighteen views of the activity_vip_center layout as final fields and provides the
 * static inflate and bind entry points for that layout. The three-argument and one-argument
 * inflate overloads and bind(view) only add DataBindingUtil.getDefaultComponent() and delegate to
 * their component-taking overloads. Those overloads call ViewDataBinding.inflateInternal or the
 * base bind with R.layout.activity_vip_center. ActivityVipCenterBindingImpl is the subclass in
 * this document that fills the fields, picking each view out of a mapped array by slot number and
 * passing it to the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpVipNow;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final LinearLayout container;

  /**
   * ivBoss and ivIcon share the RoundedImageView type, so the constructor order is the only thing
   * that tells them apart.
   */
  @NonNull
  public final RoundedImageView ivBoss;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final LinearLayout llVip;

  /**
   * SmartRefreshLayout comes from an external library; this field is just the instance found in
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvAgentRight;

  @NonNull
  public final TextView tvBossName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCodeCp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNothing;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvVipRight;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the view ids.
   * ActivityVipCenterBindingImpl numbers the ids differently, for example toolbar is slot 1 but
   * the eighth argument. Many arguments are TextViews, so a mis-ordered call still compiles.
   */
  protected ActivityVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUpVipNow, TextView btnVip, LinearLayout container, RoundedImageView ivBoss,
      RoundedImageView ivIcon, LinearLayout llVip, SmartRefreshLayout refreshLayout,
      HLToolBar toolbar, TextView tvAgentRight, TextView tvBossName, TextView tvExpireTime,
      TextView tvId, TextView tvInviteCode, TextView tvInviteCodeCp, TextView tvName,
      TextView tvNothing, TextView tvRight, TextView tvVipRight) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpVipNow = btnUpVipNow;
    this.btnVip = btnVip;
    this.container = container;
    this.ivBoss = ivBoss;
    this.ivIcon = ivIcon;
    this.llVip = llVip;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvAgentRight = tvAgentRight;
    this.tvBossName = tvBossName;
    this.tvExpireTime = tvExpireTime;
    this.tvId = tvId;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeCp = tvInviteCodeCp;
    this.tvName = tvName;
    this.tvNothing = tvNothing;
    this.tvRight = tvRight;
    this.tvVipRight = tvVipRight;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // root only supplies layout parameters, when it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the root view has no layout parameters until something
    // adds it to a parent.
    return ViewDataBinding.<ActivityVipCenterBinding>inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }

  public static ActivityVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_vip_center tree for the cast to succeed.
    return (ActivityVipCenterBinding)bind(component, view, R.layout.activity_vip_center);
  }
}
