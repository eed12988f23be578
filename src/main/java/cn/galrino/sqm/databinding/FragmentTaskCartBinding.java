/*
 * Holds the three views of the task cart layout: a RecyclerView, a SmartRefreshLayout and a hint
 * text view, each assigned once in the constructor. The static inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() when no component is given, then call ViewDataBinding with
 * R.layout.fragment_task_cart and return the result as this type.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTaskCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout, so the layout must declare that class for a subclass's cast of
   * this view to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDeleteHint;

  /**
   * Assigns the three views in parameter order; a subclass must pass them in this order.
   */
  protected FragmentTaskCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDeleteHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDeleteHint = tvDeleteHint;
  }

  @NonNull
  public static FragmentTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_task_cart and returns the binding ViewDataBinding built for it.
    return ViewDataBinding.<FragmentTaskCartBinding>inflateInternal(inflater, R.layout.fragment_task_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskCartBinding>inflateInternal(inflater, R.layout.fragment_task_cart, null, false, component);
  }

  @NonNull
  public static FragmentTaskCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_task_cart.
    return (FragmentTaskCartBinding)bind(component, view, R.layout.fragment_task_cart);
  }
}
