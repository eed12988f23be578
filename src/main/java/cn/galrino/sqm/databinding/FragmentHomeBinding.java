/*
 * Gives typed, final access to the search text, the refresh container and the entry list of the
 * fragment_home layout. Static factories either inflate that layout or bind a view already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated overload, and that overload hands the layout id to ViewDataBinding.
 * The library then builds the concrete subclass, which fills the fields through the protected
 * constructor, so every returned binding already has its fields set.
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

/**
 * Typed view handles for R.layout.fragment_home: the search entry and the refreshable entry list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlEntries;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only a subclass calls this, and it must pass views in this parameter order. _localFieldCount
   * is how many observable fields the binding watches; FragmentHomeBindingImpl passes 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rlEntries, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlEntries = rlEntries;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Builds the binding from the view tree as it already stands, resolving its ids without
   * inflating anything new.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
