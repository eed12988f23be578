/*
 * Abstract binding for R.layout.activity_jhweb that exposes its toolbar and WebView. The inflate
 * and bind overloads without a component delegate to the ones that take DataBindingUtil's default
 * component. Those go through ViewDataBinding, which asks the app's data binder mapper for the
 * concrete ActivityJhwebBindingImpl.
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * Holds the views of R.layout.activity_jhweb: the toolbar that shows the page title and the
 * WebView that loads the page.
 */
public abstract class ActivityJhwebBinding extends ViewDataBinding {
  @NonNull
  public final HLToolBar toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityJhwebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HLToolBar toolbar, WebView webView) {
    // _localFieldCount sizes the base class's table of observed fields; ActivityJhwebBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityJhwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJhwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityJhwebBinding>inflateInternal(inflater, R.layout.activity_jhweb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJhwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJhwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityJhwebBinding>inflateInternal(inflater, R.layout.activity_jhweb, null, false, component);
  }

  public static ActivityJhwebBinding bind(@NonNull View view) {
    // Passing the default component lets the one-argument form behave like the deprecated overload
    // with no explicit component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJhwebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_jhweb layout.
    return (ActivityJhwebBinding)bind(component, view, R.layout.activity_jhweb);
  }
}
