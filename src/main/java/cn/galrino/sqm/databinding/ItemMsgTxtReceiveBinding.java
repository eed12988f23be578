/*
 * Declares the views and bindable variables of the item_msg_txt_receive layout: a frame, an avatar
 * and a content view, with a MyMessage, a position and a MyPhotoViewHolder listener as variables.
 * Static inflate and bind methods produce the concrete binding, which decides which variables
 * actually reach the views.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.chat.MyMessage;
import cn.galrino.sqm.entity.chat.MyPhotoViewHolder;
import cn.galrino.sqm.ui.widget.MsgTextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The views are final and assigned once by the constructor from the inflated hierarchy.
 */
public abstract class ItemMsgTxtReceiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flMessage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final MsgTextView tvContent;

  /**
   * Getters return the last value passed to the matching setter; whether a setter also refreshes
   * views depends on the subclass.
   */
  @Bindable
  protected MyMessage mSqmMsg;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyPhotoViewHolder.EventListener mEventListener;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemMsgTxtReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flMessage, RoundedImageView ivAvatar, MsgTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  public abstract void setSqmMsg(@Nullable MyMessage sqmMsg);

  @Nullable
  public MyMessage getSqmMsg() {
    return mSqmMsg;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setEventListener(@Nullable MyPhotoViewHolder.EventListener eventListener);

  @Nullable
  public MyPhotoViewHolder.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_msg_txt_receive, attaching to root only when attachToRoot is true,
    // and returns the binding of the new root.
    return ViewDataBinding.<ItemMsgTxtReceiveBinding>inflateInternal(inflater, R.layout.item_msg_txt_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTxtReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view stays detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<ItemMsgTxtReceiveBinding>inflateInternal(inflater, R.layout.item_msg_txt_receive, null, false, component);
  }

  public static ItemMsgTxtReceiveBinding bind(@NonNull View view) {
    // For a view already inflated from item_msg_txt_receive.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTxtReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the base bind returns.
    return (ItemMsgTxtReceiveBinding)bind(component, view, R.layout.item_msg_txt_receive);
  }
}
