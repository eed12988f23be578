/*
 * Offers the static entry points for fragment_private_chat: the inflate overloads without a
 * component pass the default component from DataBindingUtil to the deprecated ones, which inflate
 * the layout through inflateInternal, and bind does the same for an existing view.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Binding for R.layout.fragment_private_chat. The layout has no views with ids, so the binding
 * holds only the root.
 */
public abstract class FragmentPrivateChatBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged; the implementation class passes 0.
   */
  protected FragmentPrivateChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding for it.
    return ViewDataBinding.<FragmentPrivateChatBinding>inflateInternal(inflater, R.layout.fragment_private_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentPrivateChatBinding>inflateInternal(inflater, R.layout.fragment_private_chat, null, false, component);
  }

  @NonNull
  public static FragmentPrivateChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivateChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_private_chat.
    return (FragmentPrivateChatBinding)bind(component, view, R.layout.fragment_private_chat);
  }
}
