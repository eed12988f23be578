/*
 * Holds typed references to the eight views of the fragment_test layout plus a bindable ChatVM,
 * and offers static factories that inflate that layout or wrap a view already inflated from it.
 * The protected constructor sets each view once, in a final field, after a subclass has resolved
 * the views by id. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in ViewDataBinding.bind, all keyed by R.layout.fragment_test. The variants without
 * a component substitute DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.viewmodel.ChatVM;
import cn.jiguang.imui.messages.MessageList;

/**
 * Typed view handles for R.layout.fragment_test, the private chat screen, plus its bindable
 * ChatVM.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final FrameLayout clPanel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MessageList msgList;

  @NonNull
  public final HLToolBar toolbar;

  /**
   * Stays null until setChatVM is called. No expression of the layout reads it.
   */
  @Bindable
  protected ChatVM mChatVM;

  /**
   * Parameters follow the alphabetical order of the fields, so FragmentTestBindingImpl passes
   * bindings[8] first for btnSend and bindings[1] last for toolbar. Swapping two parameters of the
   * same type, such as ivEmoji and ivPicture, would still compile but wire the wrong view.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, LinearLayout clBottom, FrameLayout clPanel, EditText etInput,
      ImageView ivEmoji, ImageView ivPicture, MessageList msgList, HLToolBar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields, and
    // FragmentTestBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clBottom = clBottom;
    this.clPanel = clPanel;
    this.etInput = etInput;
    this.ivEmoji = ivEmoji;
    this.ivPicture = ivPicture;
    this.msgList = msgList;
    this.toolbar = toolbar;
  }

  /**
   * FragmentTestBindingImpl implements this by assigning mChatVM only. It raises no dirty flag and
   * requests no rebind.
   */
  public abstract void setChatVM(@Nullable ChatVM chatVM);

  @Nullable
  public ChatVM getChatVM() {
    // Returns the last value given to setChatVM, or to setVariable with id 2, null included.
    return mChatVM;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  /**
   * Passes through the two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_test.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
