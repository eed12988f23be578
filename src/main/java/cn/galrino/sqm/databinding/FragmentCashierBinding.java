/*
 * Holds typed, final references to the nine views of the cashier layout that carry ids, and offers
 * static factories that produce them. Both inflate paths end in inflateInternal with
 * R.layout.fragment_cashier, and both bind paths end in ViewDataBinding.bind with the same layout
 * id. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The fields
 * are set once, in the constructor, which FragmentCashierBindingImpl calls with views it looked up
 * by id, so callers can read them as soon as inflate or bind returns.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_cashier: order summary, countdown, the pay channels
 * and the success panel.
 */
public abstract class FragmentCashierBinding extends ViewDataBinding {
  /**
   * Filled from bindings slot 9, which the Impl's id map ties to R.id.btn_finish.
   */
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final LinearLayout ctWxPay;

  @NonNull
  public final ImageView ivIconAlipay;

  @NonNull
  public final ImageView ivIconBankUnion;

  @NonNull
  public final LinearLayout panelSuccess;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalFee;

  /**
   * The Impl passes 0 local fields, since the layout declares no observable variables, and
   * supplies the views in this parameter order. Swapping two arguments of the same type, such as
   * tvOrderId and tvTitle, would still compile but would bind the wrong views.
   */
  protected FragmentCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinish, LinearLayout ctWxPay, ImageView ivIconAlipay, ImageView ivIconBankUnion,
      LinearLayout panelSuccess, TextView tvOrderId, TextView tvTimeDuration, TextView tvTitle,
      TextView tvTotalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.ctWxPay = ctWxPay;
    this.ivIconAlipay = ivIconAlipay;
    this.ivIconBankUnion = ivIconBankUnion;
    this.panelSuccess = panelSuccess;
    this.tvOrderId = tvOrderId;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
    this.tvTotalFee = tvTotalFee;
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload funnels into this one or its parentless twin, so the layout id appears
   * only in these two calls and in bind.
   */
  @NonNull
  @Deprecated
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentCashierBinding>inflateInternal(inflater, R.layout.fragment_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentCashierBinding>inflateInternal(inflater, R.layout.fragment_cashier, null, false, component);
  }

  @NonNull
  public static FragmentCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_cashier.
    return (FragmentCashierBinding)bind(component, view, R.layout.fragment_cashier);
  }
}
