/*
 * Exposes the four views of the chat list layout that carry ids as final fields, and provides
 * static inflate and bind factories for it. Each convenience overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that passes
 * R.layout.fragment_chat_list to inflateInternal or bind. FragmentChatListBindingImpl calls the
 * constructor with views it resolved by id, so the fields are ready as soon as a factory returns.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;

/**
 * Typed view handles for R.layout.fragment_chat_list: the conversation list, its empty hint and
 * the network hint.
 */
public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRight;

  /**
   * Filled from slot 3 (R.id.rl_chat). The binding sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rlChat;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView txEmpty;

  /**
   * Three of the four parameters are TextView, so the Impl's argument order (slots 1, 3, 2, 4) is
   * the only thing that ties each field to its id.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRight, RecyclerView rlChat, TextView tvNetwork, TextView txEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so each binding keeps the views it was created
    // with.
    this.btnRight = btnRight;
    this.rlChat = rlChat;
    this.tvNetwork = tvNetwork;
    this.txEmpty = txEmpty;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_chat_list.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
