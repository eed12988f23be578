/*
 * Declares the typed holder for the item_msg_left layout. It holds five view references: the
 * message frame, the avatar, the picture, a video ImageView and the text content. It also declares
 * three bindable variables: a MessageEntity, a position and a MessageAdapter.EventListener. Unlike
 * the image rows, it takes its message and listener types from MessageEntity and MessageAdapter.
 * The setters are abstract, so a concrete subclass records changes and refreshes the views, while
 * the getters here only return the protected fields. inflate builds the view tree from
 * item_msg_left, bind wraps an existing one, and both fall back to the default component when none
 * is given.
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

public abstract class ItemMsgLeftBinding extends ViewDataBinding {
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

  /**
   * Holds the message the row's views are bound from; it is set through the abstract setSqmMsg.
   */
  @Bindable
  protected MessageEntity mSqmMsg;

  /**
   * The row's position, held as a nullable Integer, so an unset position reads back as null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Listener the row's views report events to; it is nullable, and getEventListener returns
   * whatever the setter stored.
   */
  @Bindable
  protected MessageAdapter.EventListener mEventListener;

  protected ItemMsgLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, RoundedImageView ivAvatar, RoundedImageView ivPicture,
      ImageView ivVideo, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
  }

  /**
   * Only declared here; whether the views refresh depends on the subclass's implementation.
   */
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
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged, and component may be null.
    return ViewDataBinding.<ItemMsgLeftBinding>inflateInternal(inflater, R.layout.item_msg_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent, so it stays detached and LayoutInflater ignores the
    // layout root's params.
    return ViewDataBinding.<ItemMsgLeftBinding>inflateInternal(inflater, R.layout.item_msg_left, null, false, component);
  }

  public static ItemMsgLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMsgLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses item_msg_left's layout id, so the view tree must have been inflated from
    // that layout for the cast to hold.
    return (ItemMsgLeftBinding)bind(component, view, R.layout.item_msg_left);
  }
}
