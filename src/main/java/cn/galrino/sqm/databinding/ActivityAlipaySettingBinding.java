/*
 * Typed holder for the views of the activity_alipay_setting layout, exposing each identified view
 * as a final field. Its static inflate and bind factories come in pairs: the short form fills in
 * DataBindingUtil's default component and calls the long form, which hands the layout id to
 * ViewDataBinding so the library builds the concrete binding. A subclass sets the fields once in
 * the protected constructor, they never change afterwards, and the class declares no variables to
 * bind.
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
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class ActivityAlipaySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final EditText etAlipayNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * A subclass supplies the views already cast from its bindings array, and the parameter order
   * must match its argument order. Swapping two same-typed views, such as the EditTexts, would
   * compile but point the fields at the wrong widgets.
   */
  protected ActivityAlipaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, EditText etAlipayName, EditText etAlipayNumber, EditText etVerifyCode,
      TextView textView16, TextView textView18, TextView textView21, HLToolBar toolbar,
      TextView tvGetVerifyCode, TextView tvVerifyPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.etAlipayName = etAlipayName;
    this.etAlipayNumber = etAlipayNumber;
    this.etVerifyCode = etVerifyCode;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.toolbar = toolbar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, then delegates to the overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_alipay_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot true also
    // adds the new tree to it.
    return ViewDataBinding.<ActivityAlipaySettingBinding>inflateInternal(inflater, R.layout.activity_alipay_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_alipay_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAlipaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, without parent layout
    // params.
    return ViewDataBinding.<ActivityAlipaySettingBinding>inflateInternal(inflater, R.layout.activity_alipay_setting, null, false, component);
  }

  public static ActivityAlipaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAlipaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for the layout id passed here, so the
    // view must come from activity_alipay_setting.
    return (ActivityAlipaySettingBinding)bind(component, view, R.layout.activity_alipay_setting);
  }
}
