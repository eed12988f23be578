/*
 * Gives typed, final access to the seven views of the fragment_login layout. Static factories
 * inflate the layout or bind a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.fragment_login to ViewDataBinding. The concrete subclass that the library creates fills
 * the fields through the protected constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_login: the account and password inputs, the login
 * button and the agreement checkbox.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final CheckBox rbAgree;

  @NonNull
  public final TextView tvInputDesc2;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvUsernameTab;

  /**
   * Views arrive in the alphabetical order of the field names. The two EditText parameters share a
   * type, as do the three TextView ones, so a subclass that swaps them still compiles but points a
   * field at the wrong view. FragmentLoginBindingImpl passes 0 for _localFieldCount.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, EditText etInput1, EditText etInput2, CheckBox rbAgree, TextView tvInputDesc2,
      TextView tvProtocol, TextView tvUsernameTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.rbAgree = rbAgree;
    this.tvInputDesc2 = tvInputDesc2;
    this.tvProtocol = tvProtocol;
    this.tvUsernameTab = tvUsernameTab;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToRoot false, so the
   * caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_login, resolving the ids in place instead of
   * inflating a new one.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
