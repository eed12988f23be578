/*
 * Typed holder for the views of the activity_forget layout: two buttons, three EditTexts, four
 * TextViews, a toolbar and three plain View fields. Each field is final and set once by a subclass
 * constructor. The static factories inflate or bind activity_forget. Each short overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that hands the layout
 * id to ViewDataBinding.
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

public abstract class ActivityForgetBinding extends ViewDataBinding {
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

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvInputDesc1;

  @NonNull
  public final TextView tvInputDesc2;

  @NonNull
  public final TextView tvInputDesc3;

  @NonNull
  public final TextView tvVerifyCodeTip;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Parameter order must match the subclass call. Three EditTexts, four TextViews and three Views
   * share types, so swapped arguments would compile but cross the fields.
   */
  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGetVerifyCode, Button btSubmit, EditText etInput1, EditText etInput2,
      EditText etInput3, HLToolBar toolbar, TextView tvInputDesc1, TextView tvInputDesc2,
      TextView tvInputDesc3, TextView tvVerifyCodeTip, View view2, View view3, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGetVerifyCode = btGetVerifyCode;
    this.btSubmit = btSubmit;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
    this.toolbar = toolbar;
    this.tvInputDesc1 = tvInputDesc1;
    this.tvInputDesc2 = tvInputDesc2;
    this.tvInputDesc3 = tvInputDesc3;
    this.tvVerifyCodeTip = tvVerifyCodeTip;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the tree to it.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned view.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  public static ActivityForgetBinding bind(@NonNull View view) {
    // Binds an already inflated activity_forget view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a binding for activity_forget, the id passed here.
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
