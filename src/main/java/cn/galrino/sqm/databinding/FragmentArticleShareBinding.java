/*
 * Exposes typed, final handles to the eight named views of the article share layout, set once by
 * the protected constructor. Inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and forward to their deprecated twins. The twins pass
 * R.layout.fragment_article_share to the ViewDataBinding helpers. FragmentArticleShareBindingImpl
 * maps the views into slots and hands them up in parameter order.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_article_share, the article share page: the poster
 * (title, invite code, QR code), the copy text and the two action buttons.
 */
public abstract class FragmentArticleShareBinding extends ViewDataBinding {
  /**
   * Typed as a TextView and filled from slot 7 in FragmentArticleShareBindingImpl; btnSavePicture
   * below comes from slot 8.
   */
  @NonNull
  public final TextView btnCopyLink;

  @NonNull
  public final TextView btnSavePicture;

  /**
   * Filled from slot 5 in FragmentArticleShareBindingImpl.
   */
  @NonNull
  public final ImageView ivQrcode;

  /**
   * The only LinearLayout handle, filled from slot 2 in FragmentArticleShareBindingImpl.
   */
  @NonNull
  public final LinearLayout sharePoster;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the order in which the fields are declared, so the Impl passes slots 7, 8,
   * 5, 2, 4, 6, 1, 3. It passes 0 for _localFieldCount.
   */
  protected FragmentArticleShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopyLink, TextView btnSavePicture, ImageView ivQrcode, LinearLayout sharePoster,
      TextView tvInviteCode, TextView tvLink, TextView tvRule, TextView tvTitle) {
    // The base constructor receives the root view and the count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyLink = btnCopyLink;
    this.btnSavePicture = btnSavePicture;
    this.ivQrcode = ivQrcode;
    this.sharePoster = sharePoster;
    this.tvInviteCode = tvInviteCode;
    this.tvLink = tvLink;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentArticleShareBinding>inflateInternal(inflater, R.layout.fragment_article_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentArticleShareBinding>inflateInternal(inflater, R.layout.fragment_article_share, null, false, component);
  }

  @NonNull
  public static FragmentArticleShareBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_article_share.
    return (FragmentArticleShareBinding)bind(component, view, R.layout.fragment_article_share);
  }
}
