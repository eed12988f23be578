/*
 * Holds the avatar, name, time, last-message and unread-count views of one item_chat row and
 * provides factories that create the binding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then call ViewDataBinding.inflateInternal with
 * R.layout.item_chat. bind follows the same path for a view that is already inflated. The
 * constructor only stores the views, in the order the subclass supplies them.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Holds the views of R.layout.item_chat, one row of the chat list: avatar, name, last message,
 * time and unread count.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvTime;

  /**
   * The order is alphabetical: ivAvatar, tvLastMessage, tvName, tvRedDot, tvTime. All four
   * TextView parameters share one type, so a wrong order still compiles but wires fields to the
   * wrong views.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvLastMessage, TextView tvName, TextView tvRedDot,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.tvRedDot = tvRedDot;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide component applied to rows inflated here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, and the caller must add it to a container.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_chat layout.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
