/*
 * Gives typed access to the 21 views of fragment_register, including two buttons, five text
 * inputs, one image, ten text labels and four plain views. A subclass resolves the views and
 * passes them to the protected constructor, which stores each one in a final field. The static
 * inflate and bind factories create or attach a binding through ViewDataBinding for
 * R.layout.fragment_register. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which make the
 * actual ViewDataBinding calls.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_register. Each field is fixed at construction and
 * never reassigned.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Every field is public final, so callers read the views directly but can't replace them. The
   * view objects themselves stay mutable.
   */
  @NonNull
  public final Button btGetVerifyCode;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final EditText etInput3;

  @NonNull
  public final EditText etInput4;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvInputDesc1;

  @NonNull
  public final TextView tvInputDesc2;

  @NonNull
  public final TextView tvInputDesc3;

  @NonNull
  public final TextView tvInputDesc4;

  @NonNull
  public final TextView tvInviteCodeDesc;

  @NonNull
  public final TextView tvPhoneTab;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * Typed only as View, together with view2 to view4, so nothing beyond the View API is reachable
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass has to supply its
   * views in exactly this order. Many neighbours share a type, such as the four EditText inputs
   * and the eight TextView labels. A slip in the order would still compile but leave fields
   * pointing at the wrong views.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGetVerifyCode, Button btRegister, EditText etInput1, EditText etInput2,
      EditText etInput3, EditText etInput4, EditText etInviteCode, ImageView ivWxLogin,
      TextView textView12, TextView tvInputDesc1, TextView tvInputDesc2, TextView tvInputDesc3,
      TextView tvInputDesc4, TextView tvInviteCodeDesc, TextView tvPhoneTab, TextView tvProtocol,
      TextView tvRegister, View view1, View view2, View view3, View view4) {
    // The base class is set up first, and the view fields are assigned only after super returns,
    // so base-class code that runs during construction can't see them yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetVerifyCode = btGetVerifyCode;
    this.btRegister = btRegister;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
    this.etInput4 = etInput4;
    this.etInviteCode = etInviteCode;
    this.ivWxLogin = ivWxLogin;
    this.textView12 = textView12;
    this.tvInputDesc1 = tvInputDesc1;
    this.tvInputDesc2 = tvInputDesc2;
    this.tvInputDesc3 = tvInputDesc3;
    this.tvInputDesc4 = tvInputDesc4;
    this.tvInviteCodeDesc = tvInviteCodeDesc;
    this.tvPhoneTab = tvPhoneTab;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths, with and without a parent, end in a call to
   * ViewDataBinding.inflateInternal with the same layout id. They differ only in the parent and
   * attach flag they pass.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one, so the view passed in must be
   * the root of fragment_register.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by R.layout.fragment_register, so it yields this
   * layout's binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
