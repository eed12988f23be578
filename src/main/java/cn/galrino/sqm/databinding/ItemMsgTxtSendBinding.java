/*
 * Declares the view handles and bindable variables for the item_msg_txt_send layout, plus static
 * factories that inflate that layout or bind a view already inflated from it. A subclass locates
 * the three views and passes them to the constructor once, and they never change afterwards. The
 * three variables are written only through abstract setters, so the subclass decides whether a
 * write marks state dirty and schedules a rebind. The getters just return the stored fields. Each
 * inflate or bind overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.chat.MyMessage;
import cn.galrino.sqm.entity.chat.MyPhotoViewHolder;
import cn.galrino.sqm.ui.widget.MsgTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMsgTxtSendBinding extends ViewDataBinding {
  public final LinearLayout flMessage;

  public final RoundedImageView ivAvatar;

  public final MsgTextView tvContent;

  /**
   * Message shown by this row; the subclass reads it when its bindings run, and it may be null.
   */
  @Bindable
  protected MyMessage mSqmMsg;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected MyPhotoViewHolder.EventListener mEventListener;

  /**
   * Called from a subclass constructor with views already found in the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemMsgTxtSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flMessage, RoundedImageView ivAvatar, MsgTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  public abstract void setSqmMsg(MyMessage sqmMsg);

  public MyMessage getSqmMsg() {
    return mSqmMsg;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setEventListener(MyPhotoViewHolder.EventListener eventListener);

  public MyPhotoViewHolder.EventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates item_msg_txt_send under root using the default binding component.
   */
  public static ItemMsgTxtSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTxtSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMsgTxtSendBinding>inflateInternal(inflater, R.layout.item_msg_txt_send, root, attachToRoot, component);
  }

  /**
   * Returns a detached view, because the overload it reaches passes a null parent and attachToRoot
   * false.
   */
  public static ItemMsgTxtSendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTxtSendBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemMsgTxtSendBinding>inflateInternal(inflater, R.layout.item_msg_txt_send, null, false, component);
  }

  /**
   * For a view already inflated from item_msg_txt_send; the result is cast to this type.
   */
  public static ItemMsgTxtSendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTxtSendBinding bind(View view, Object component) {
    return (ItemMsgTxtSendBinding)bind(component, view, R.layout.item_msg_txt_send);
  }
}
