/*
 * Holds typed references to the task share layout's views: two buttons, an ImageView, a
 * LinearLayout and several text views, each assigned once by the constructor. The static inflate
 * methods create R.layout.fragment_task_share, and bind wraps an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding and return the result as this type.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class FragmentTaskShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btCopyText;

  @NonNull
  public final Button btSavePic;

  /**
   * Typed as a TextView despite the bt prefix, so it offers only TextView methods.
   */
  @NonNull
  public final TextView btShareTipBottom;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Typed as a LinearLayout container, unlike the other fields, which are single widgets.
   */
  @NonNull
  public final LinearLayout sharePoster;

  @NonNull
  public final TextView tvComm;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the eleven views in parameter order with no checks; a subclass must pass them in this
   * order.
   */
  protected FragmentTaskShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCopyText, Button btSavePic, TextView btShareTipBottom, ImageView ivQrcode,
      LinearLayout sharePoster, TextView tvComm, TextView tvRule, TextView tvShareText,
      TextView tvTime, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCopyText = btCopyText;
    this.btSavePic = btSavePic;
    this.btShareTipBottom = btShareTipBottom;
    this.ivQrcode = ivQrcode;
    this.sharePoster = sharePoster;
    this.tvComm = tvComm;
    this.tvRule = tvRule;
    this.tvShareText = tvShareText;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTaskShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_task_share through ViewDataBinding and returns the binding built
    // for that layout.
    return ViewDataBinding.<FragmentTaskShareBinding>inflateInternal(inflater, R.layout.fragment_task_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskShareBinding>inflateInternal(inflater, R.layout.fragment_task_share, null, false, component);
  }

  @NonNull
  public static FragmentTaskShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_task_share.
    return (FragmentTaskShareBinding)bind(component, view, R.layout.fragment_task_share);
  }
}
