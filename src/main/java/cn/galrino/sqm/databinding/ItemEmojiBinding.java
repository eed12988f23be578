/*
 * Exposes the single emoji image of item_emoji as a final field and creates bindings for that
 * layout. The overloads that take no component pass DataBindingUtil.getDefaultComponent() on.
 * Those that take one call ViewDataBinding.inflateInternal or bind with R.layout.item_emoji, and
 * the concrete subclass supplies the view.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Holds the view of R.layout.item_emoji, one cell of the emoji panel.
 */
public abstract class ItemEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  /**
   * Stores the one view it is given; _localFieldCount goes to the base class, which sizes its
   * observed-field storage from it.
   */
  protected ItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated cell is added to root, yet the binding still refers to
    // the cell's own root view.
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches the cell; the caller decides where it goes.
    return ViewDataBinding.<ItemEmojiBinding>inflateInternal(inflater, R.layout.item_emoji, null, false, component);
  }

  public static ItemEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emoji layout.
    return (ItemEmojiBinding)bind(component, view, R.layout.item_emoji);
  }
}
