/*
 * Exposes the close icon, the two text buttons, the money text and the FrameLayout root of the
 * dialog_daily_sign_in layout. It also provides the static inflate and bind calls for that layout.
 * Overloads without a component parameter add DataBindingUtil.getDefaultComponent() and delegate
 * to the component-taking ones, which pass R.layout.dialog_daily_sign_in to
 * ViewDataBinding.inflateInternal or the base bind.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class DialogDailySignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGo;

  /**
   * In DialogDailySignInBindingImpl this is the layout root itself (slot 0), so it is the same
   * view the binding returns as its root.
   */
  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoney;

  /**
   * btnCancel, btnGo and tvMoney are all TextViews, so only this parameter order keeps them from
   * being crossed.
   */
  protected DialogDailySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnGo, FrameLayout contentParent, ImageView ivClose,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.contentParent = contentParent;
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDailySignInBinding>inflateInternal(inflater, R.layout.dialog_daily_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The dialog content is inflated without a parent; whoever shows it must attach the root.
    return ViewDataBinding.<DialogDailySignInBinding>inflateInternal(inflater, R.layout.dialog_daily_sign_in, null, false, component);
  }

  public static DialogDailySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_daily_sign_in tree.
    return (DialogDailySignInBinding)bind(component, view, R.layout.dialog_daily_sign_in);
  }
}
