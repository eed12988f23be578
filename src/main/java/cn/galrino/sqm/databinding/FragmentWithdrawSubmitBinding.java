/*
 * Holds typed references to the seven views of the fragment_withdraw_submit layout (a Button, an
 * EditText and five TextViews) and offers static factories that inflate that layout or wrap a view
 * inflated from it. The protected constructor stores each view once in a final field, so only a
 * subclass can build an instance, and it supplies the views already resolved. Every factory path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_withdraw_submit, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_withdraw_submit: the Alipay account, the amounts and
 * the amount input.
 */
public abstract class FragmentWithdrawSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btWithdraw;

  @NonNull
  public final EditText etWithdrawMoney;

  @NonNull
  public final TextView tvAlipayNumber;

  @NonNull
  public final TextView tvAvailableMoney;

  @NonNull
  public final TextView tvDecimalHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Arguments are bound by position, in alphabetical field order. The five TextView parameters can
   * be swapped without a compile error, so every caller must keep this order.
   */
  protected FragmentWithdrawSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWithdraw, EditText etWithdrawMoney, TextView tvAlipayNumber,
      TextView tvAvailableMoney, TextView tvDecimalHint, TextView tvName, TextView tvTotalMoney) {
    // _localFieldCount goes to the base class as the number of observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btWithdraw = btWithdraw;
    this.etWithdrawMoney = etWithdrawMoney;
    this.tvAlipayNumber = tvAlipayNumber;
    this.tvAvailableMoney = tvAvailableMoney;
    this.tvDecimalHint = tvDecimalHint;
    this.tvName = tvName;
    this.tvTotalMoney = tvTotalMoney;
  }

  @NonNull
  public static FragmentWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentWithdrawSubmitBinding>inflateInternal(inflater, R.layout.fragment_withdraw_submit, root, attachToRoot, component);
  }

  /**
   * The shortest entry point; it goes through the component overload with the default component.
   */
  @NonNull
  public static FragmentWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentWithdrawSubmitBinding>inflateInternal(inflater, R.layout.fragment_withdraw_submit, null, false, component);
  }

  /**
   * Wraps a view that already exists. It must be the root of a fragment_withdraw_submit inflation
   * for the cast in the overload below to hold.
   */
  @NonNull
  public static FragmentWithdrawSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_withdraw_submit.
    return (FragmentWithdrawSubmitBinding)bind(component, view, R.layout.fragment_withdraw_submit);
  }
}
