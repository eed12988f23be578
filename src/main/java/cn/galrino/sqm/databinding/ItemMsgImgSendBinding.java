/*
 * Declares the typed holder for the item_msg_img_send layout. It exposes the message frame, the
 * avatar and the picture, and holds a MyMessage, a position and a MyPhotoViewHolder.EventListener
 * as bindable variables. The setters are abstract, so the concrete subclass records each change
 * and decides when to refresh views. The getters here only return the protected fields. The
 * inflate and bind methods create or wrap the view tree for this layout and return the subclass
 * typed as this class, using the default component when none is given.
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

public abstract class ItemMsgImgSendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * Feeds the avatar's user id and the picture's content file; the subclass sets it in setSqmMsg
   * and schedules a rebind there.
   */
  @Bindable
  protected MyMessage mSqmMsg;

  /**
   * The subclass's setPosition stores this without marking anything dirty, so changing it alone
   * refreshes no view.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Called when the picture is tapped; when it is null, the tap has no effect.
   */
  @Bindable
  protected MyPhotoViewHolder.EventListener mEventListener;

  protected ItemMsgImgSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, RoundedImageView ivAvatar, RoundedImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
  }

  /**
   * In the concrete subclass, this flags the message dirty and requests a rebind, so both images
   * reload.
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
   * The subclass reads the field again on every click, so a newly set listener handles the next
   * tap.
   */
  public abstract void setEventListener(@Nullable MyPhotoViewHolder.EventListener eventListener);

  @Nullable
  public MyPhotoViewHolder.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemMsgImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to the inflater unchanged; component may be null.
    return ViewDataBinding.<ItemMsgImgSendBinding>inflateInternal(inflater, R.layout.item_msg_img_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgImgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the row is inflated detached, and the layout root's params are ignored
    // by LayoutInflater.
    return ViewDataBinding.<ItemMsgImgSendBinding>inflateInternal(inflater, R.layout.item_msg_img_send, null, false, component);
  }

  public static ItemMsgImgSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMsgImgSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from item_msg_img_send.
    return (ItemMsgImgSendBinding)bind(component, view, R.layout.item_msg_img_send);
  }
}
