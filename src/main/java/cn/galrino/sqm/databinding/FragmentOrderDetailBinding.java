/*
 * Exposes the views of the fragment_order_detail layout as final typed fields: a Button,
 * EditTexts, LinearLayout containers, a FrameLayout and many TextViews. The class is abstract, and
 * its constructor only receives the views and hands the root to ViewDataBinding. The static
 * inflate and bind methods produce an instance for R.layout.fragment_order_detail, either by
 * inflating the layout or by wrapping an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take one.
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

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  /**
   * The only Button among the fields; the other bt and btn entries are declared as TextViews.
   */
  @NonNull
  public final Button btCommVip;

  @NonNull
  public final TextView btShareTipBottom;

  @NonNull
  public final TextView btnAbort;

  @NonNull
  public final TextView btnSubmit;

  /**
   * A LinearLayout, so any children added through addView stack in its single orientation.
   */
  @NonNull
  public final LinearLayout containerPicture;

  /**
   * One of three separate EditText fields with no binding expressions behind them, so their text
   * is read from and written to the views directly.
   */
  @NonNull
  public final EditText etStepSubmit1;

  @NonNull
  public final EditText etStepSubmit2;

  @NonNull
  public final EditText etStepSubmit3;

  /**
   * Typed as FrameLayout, not ImageView, so ImageView methods are not available on this field
   * without a cast.
   */
  @NonNull
  public final FrameLayout ivAdd;

  @NonNull
  public final LinearLayout llContainerStep;

  @NonNull
  public final LinearLayout llEditArea;

  @NonNull
  public final LinearLayout llTimeDuration;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final TextView tvCommNormal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNecessaryInfo;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepSubmitPictureDesc;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional and many share the TextView type, so swapping two of them still
   * compiles but stores the wrong views; the subclass passes them in exactly this order.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommVip, TextView btShareTipBottom, TextView btnAbort, TextView btnSubmit,
      LinearLayout containerPicture, EditText etStepSubmit1, EditText etStepSubmit2,
      EditText etStepSubmit3, FrameLayout ivAdd, LinearLayout llContainerStep,
      LinearLayout llEditArea, LinearLayout llTimeDuration, LinearLayout llTips, TextView tipDesc,
      TextView tvCommNormal, TextView tvLabel, TextView tvNecessaryInfo, TextView tvRemain,
      TextView tvRule, TextView tvStepDesc, TextView tvStepSubmitPictureDesc,
      TextView tvTaskTips, TextView tvTimeDuration, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommVip = btCommVip;
    this.btShareTipBottom = btShareTipBottom;
    this.btnAbort = btnAbort;
    this.btnSubmit = btnSubmit;
    this.containerPicture = containerPicture;
    this.etStepSubmit1 = etStepSubmit1;
    this.etStepSubmit2 = etStepSubmit2;
    this.etStepSubmit3 = etStepSubmit3;
    this.ivAdd = ivAdd;
    this.llContainerStep = llContainerStep;
    this.llEditArea = llEditArea;
    this.llTimeDuration = llTimeDuration;
    this.llTips = llTips;
    this.tipDesc = tipDesc;
    this.tvCommNormal = tvCommNormal;
    this.tvLabel = tvLabel;
    this.tvNecessaryInfo = tvNecessaryInfo;
    this.tvRemain = tvRemain;
    this.tvRule = tvRule;
    this.tvStepDesc = tvStepDesc;
    this.tvStepSubmitPictureDesc = tvStepSubmitPictureDesc;
    this.tvTaskTips = tvTaskTips;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; when it is, attachToRoot has no effect and the new root gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_detail, using the default component.
   */
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type holds only when view comes from fragment_order_detail.
   */
  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
