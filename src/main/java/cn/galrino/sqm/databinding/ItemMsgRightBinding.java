/*
 * Declares the views and bindable variables of the item_msg_right layout, along with static ways
 * to get a binding for it by inflating the layout or by wrapping a view that is already inflated.
 * The concrete subclass supplies the setters and writes the variables into these views; the
 * getters here return the last value that was set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.chat.MessageEntity;
import cn.galrino.sqm.ui.adapter.MessageAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The view fields are final and are filled once by the constructor from views the subclass finds
 * in the inflated hierarchy.
 */
public abstract class ItemMsgRightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected MessageEntity mSqmMsg;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MessageAdapter.EventListener mEventListener;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected ItemMsgRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, RoundedImageView ivAvatar, RoundedImageView ivPicture,
      ImageView ivVideo, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
  }

  public abstract void setSqmMsg(@Nullable MessageEntity sqmMsg);

  @Nullable
  public MessageEntity getSqmMsg() {
    return mSqmMsg;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setEventListener(@Nullable MessageAdapter.EventListener eventListener);

  @Nullable
  public MessageAdapter.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_msg_right, attaching it to root only when
    // attachToRoot is true, and returns the binding for the new root view.
    return ViewDataBinding.<ItemMsgRightBinding>inflateInternal(inflater, R.layout.item_msg_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new view stays detached, and its layout params are not resolved against a
    // container.
    return ViewDataBinding.<ItemMsgRightBinding>inflateInternal(inflater, R.layout.item_msg_right, null, false, component);
  }

  public static ItemMsgRightBinding bind(@NonNull View view) {
    // Meant for a view already inflated from item_msg_right; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (ItemMsgRightBinding)bind(component, view, R.layout.item_msg_right);
  }
}
