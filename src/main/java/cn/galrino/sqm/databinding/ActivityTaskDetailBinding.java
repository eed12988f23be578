/*
 * Gives typed access to the twenty views of the activity_task_detail layout, so callers need no
 * findViewById lookups. These include three step-submission text fields, a picture container, step
 * and tips containers and several labels. Static inflate overloads build the tree from that
 * layout, and bind overloads wrap a tree that already exists. Both kinds end in ViewDataBinding,
 * which picks the concrete binding for the layout id and fills these fields through the protected
 * constructor.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommVip;

  @NonNull
  public final LinearLayout containerPicture;

  @NonNull
  public final EditText etStepSubmit1;

  @NonNull
  public final EditText etStepSubmit2;

  @NonNull
  public final EditText etStepSubmit3;

  /**
   * ivAdd is a FrameLayout, so only View and ViewGroup methods apply to it directly.
   */
  @NonNull
  public final FrameLayout ivAdd;

  @NonNull
  public final LinearLayout llContainerStep;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCommNormal;

  @NonNull
  public final TextView tvNecessaryInfo;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepSubmitDesc;

  @NonNull
  public final TextView tvStepSubmitPictureDesc;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in alphabetical field order, not layout order. Each view must be passed in
   * the position that matches its field. Many of them share the TextView type, so swapping two of
   * them would still compile and silently cross the fields.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommVip, LinearLayout containerPicture, EditText etStepSubmit1,
      EditText etStepSubmit2, EditText etStepSubmit3, FrameLayout ivAdd,
      LinearLayout llContainerStep, LinearLayout llTips, TextView tipDesc, HLToolBar toolbar,
      TextView tvAddToCart, TextView tvCommNormal, TextView tvNecessaryInfo, TextView tvRemain,
      TextView tvRule, TextView tvStepDesc, TextView tvStepSubmitDesc,
      TextView tvStepSubmitPictureDesc, TextView tvTaskTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommVip = btCommVip;
    this.containerPicture = containerPicture;
    this.etStepSubmit1 = etStepSubmit1;
    this.etStepSubmit2 = etStepSubmit2;
    this.etStepSubmit3 = etStepSubmit3;
    this.ivAdd = ivAdd;
    this.llContainerStep = llContainerStep;
    this.llTips = llTips;
    this.tipDesc = tipDesc;
    this.toolbar = toolbar;
    this.tvAddToCart = tvAddToCart;
    this.tvCommNormal = tvCommNormal;
    this.tvNecessaryInfo = tvNecessaryInfo;
    this.tvRemain = tvRemain;
    this.tvRule = tvRule;
    this.tvStepDesc = tvStepDesc;
    this.tvStepSubmitDesc = tvStepSubmitDesc;
    this.tvStepSubmitPictureDesc = tvStepSubmitPictureDesc;
    this.tvTaskTips = tvTaskTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_task_detail. With attachToRoot false, the tree is returned unattached and
    // root only supplies layout parameters; with true, it is added to root.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_task_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
  }
}
