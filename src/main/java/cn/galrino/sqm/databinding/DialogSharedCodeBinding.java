/*
 * Exposes the two buttons and two text views of the dialog_shared_code layout as final fields and
 * gives static inflate and bind entry points for it. Each variant without a component adds
 * DataBindingUtil.getDefaultComponent(). The variants that take a component pass
 * R.layout.dialog_shared_code to ViewDataBinding.inflateInternal or to the base bind, which return
 * the subclass that fills the fields.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class DialogSharedCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnOpen are both Buttons, and tvHint and tvTitle are both TextViews, so a caller
   * must keep this exact order for each pair to land in the right field.
   */
  protected DialogSharedCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOpen, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSharedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true simply returns an unattached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharedCodeBinding>inflateInternal(inflater, R.layout.dialog_shared_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharedCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharedCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached and without layout parameters.
    return ViewDataBinding.<DialogSharedCodeBinding>inflateInternal(inflater, R.layout.dialog_shared_code, null, false, component);
  }

  public static DialogSharedCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharedCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a dialog_shared_code tree for this cast to hold.
    return (DialogSharedCodeBinding)bind(component, view, R.layout.dialog_shared_code);
  }
}
