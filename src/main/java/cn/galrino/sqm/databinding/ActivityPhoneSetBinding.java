/*
 * Gives typed access to the six views of activity_phone_set: the toolbar, a TextView for the
 * current phone number, two EditTexts and the verify-code and submit buttons. The binding is
 * obtained by inflating the layout through an inflate overload or by calling bind on a root that
 * is already inflated. ViewDataBinding handles both routes and returns the concrete subclass,
 * which supplies the views in the constructor's parameter order.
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

/**
 * Holds the views of R.layout.activity_phone_set: the current number, the new number, the
 * verify code and the two buttons.
 */
public abstract class ActivityPhoneSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btGetVerifyCode;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput3;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvOldPhone;

  /**
   * Each view is already located when it arrives here; _localFieldCount is handed to
   * ViewDataBinding as the number of watched observable fields.
   */
  protected ActivityPhoneSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGetVerifyCode, Button btSubmit, EditText etInput1, EditText etInput3,
      HLToolBar toolbar, TextView tvOldPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetVerifyCode = btGetVerifyCode;
    this.btSubmit = btSubmit;
    this.etInput1 = etInput1;
    this.etInput3 = etInput3;
    this.toolbar = toolbar;
    this.tvOldPhone = tvOldPhone;
  }

  @NonNull
  public static ActivityPhoneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_phone_set with root as parent, attaching only if attachToRoot is
    // true, and returns the binding bound to the new root.
    return ViewDataBinding.<ActivityPhoneSetBinding>inflateInternal(inflater, R.layout.activity_phone_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityPhoneSetBinding>inflateInternal(inflater, R.layout.activity_phone_set, null, false, component);
  }

  public static ActivityPhoneSetBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_phone_set layout.
    return (ActivityPhoneSetBinding)bind(component, view, R.layout.activity_phone_set);
  }
}
