/*
 * Gives typed access to the five controls of fragment_phone_bind: two buttons and three text
 * inputs. A subclass resolves the views and hands them to the protected constructor, which stores
 * each one in a final field. The static inflate and bind factories create or attach a binding
 * through ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do the work.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_phone_bind: phone, verify code and invite code inputs.
 */
public abstract class FragmentPhoneBindBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 3 by FragmentPhoneBindBindingImpl; the remaining fields come from
   * slots 5, 1, 2 and 4 in declaration order.
   */
  @NonNull
  public final Button btGetVerifyCode;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final EditText etInput3;

  /**
   * Parameters follow the alphabetical order of the field names, and FragmentPhoneBindBindingImpl
   * must pass its views in exactly this order. Swapping two arguments of the same type, such as
   * two EditTexts, would still compile but wire each field to the wrong view.
   */
  protected FragmentPhoneBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGetVerifyCode, Button btSubmit, EditText etInput1, EditText etInput2,
      EditText etInput3) {
    // The local field count is the number of observable fields the binding watches.
    // FragmentPhoneBindBindingImpl passes 0 because its onFieldChange reacts to nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetVerifyCode = btGetVerifyCode;
    this.btSubmit = btSubmit;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentPhoneBindBinding>inflateInternal(inflater, R.layout.fragment_phone_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentPhoneBindBinding>inflateInternal(inflater, R.layout.fragment_phone_bind, null, false, component);
  }

  @NonNull
  public static FragmentPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by R.layout.fragment_phone_bind, so it yields this
   * layout's binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_phone_bind.
    return (FragmentPhoneBindBinding)bind(component, view, R.layout.fragment_phone_bind);
  }
}
