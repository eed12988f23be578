/*
 * Holds final typed references to the settings layout's views: one button, nine frame layouts, a
 * RoundedImageView and two text views, assigned once by the constructor.
 * FragmentSettingBindingImpl supplies them from its mapped array. The static inflate and bind
 * methods are the entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.fragment_setting to ViewDataBinding and return the result as this type.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flContactUs;

  @NonNull
  public final FrameLayout flGoAlipay;

  @NonNull
  public final FrameLayout flModifyTemplate;

  @NonNull
  public final FrameLayout flNickname;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flProtocol;

  @NonNull
  public final FrameLayout flResetPassword;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Stores the arguments in parameter order with no checks, so a subclass must pass its views in
   * exactly this order or fields point at the wrong views; _localFieldCount goes to the parent as
   * the number of observed fields.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, FrameLayout flAvatar, FrameLayout flContactUs, FrameLayout flGoAlipay,
      FrameLayout flModifyTemplate, FrameLayout flNickname, FrameLayout flPhone,
      FrameLayout flPrivacy, FrameLayout flProtocol, FrameLayout flResetPassword,
      RoundedImageView ivAvatar, TextView tvNickname, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.flAvatar = flAvatar;
    this.flContactUs = flContactUs;
    this.flGoAlipay = flGoAlipay;
    this.flModifyTemplate = flModifyTemplate;
    this.flNickname = flNickname;
    this.flPhone = flPhone;
    this.flPrivacy = flPrivacy;
    this.flProtocol = flProtocol;
    this.flResetPassword = flResetPassword;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_setting through ViewDataBinding and gets back the binding built
    // for that layout.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
