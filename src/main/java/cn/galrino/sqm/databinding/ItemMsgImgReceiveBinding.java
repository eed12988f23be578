/*
 * Declares the typed holder for the item_msg_img_receive layout. It holds three view references
 * (the message frame, the avatar and the picture) and three bindable variables: a MyMessage, a
 * position and a MyPhotoViewHolder.EventListener. The setters are abstract, so the concrete
 * subclass decides how each change is recorded and when views refresh. The getters here only read
 * the protected fields those setters fill. The static inflate and bind methods build or wrap the
 * view tree and return that subclass typed as this class, using the default component when none is
 * given.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.chat.MyMessage;
import cn.galrino.sqm.entity.chat.MyPhotoViewHolder;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMsgImgReceiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * Source of the avatar's user id and the picture's content file; the concrete subclass fills it
   * through setSqmMsg.
   */
  @Bindable
  protected MyMessage mSqmMsg;

  /**
   * Filled by setPosition, which in the concrete subclass only stores it and schedules no rebind.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives picture clicks; when it is null, the click handler in the subclass does nothing.
   */
  @Bindable
  protected MyPhotoViewHolder.EventListener mEventListener;

  protected ItemMsgImgReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, RoundedImageView ivAvatar, RoundedImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
  }

  /**
   * The concrete subclass stores the message, marks it dirty and requests a rebind, so the avatar
   * and picture reload.
   */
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

  /**
   * The subclass marks this dirty but rereads the field when each click happens, so a new listener
   * applies to the next click.
   */
  public abstract void setEventListener(@Nullable MyPhotoViewHolder.EventListener eventListener);

  @Nullable
  public MyPhotoViewHolder.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemMsgImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemMsgImgReceiveBinding>inflateInternal(inflater, R.layout.item_msg_img_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgImgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgImgReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgImgReceiveBinding>inflateInternal(inflater, R.layout.item_msg_img_receive, null, false, component);
  }

  public static ItemMsgImgReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMsgImgReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from item_msg_img_receive, because the lookup uses that
    // layout id.
    return (ItemMsgImgReceiveBinding)bind(component, view, R.layout.item_msg_img_receive);
  }
}
