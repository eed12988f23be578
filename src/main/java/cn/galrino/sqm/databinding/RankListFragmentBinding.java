/*
 * Holds direct references to the six views of rank_list_fragment: a SmartRefreshLayout, two
 * RecyclerViews and three TextViews. It also offers static factories that inflate that layout or
 * attach to a view already built from it. No bindable variables are declared, so a subclass only
 * locates the views and passes them to the constructor. Overloads without a component argument
 * forward to their siblings with DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RankListFragmentBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rlCategory;

  public final RecyclerView rlRankList;

  public final TextView tvHotPromote;

  public final TextView tvTodayAll;

  public final TextView tvTwoHours;

  /**
   * Views are passed by position; the two RecyclerViews, or any two of the three TextViews, can be
   * swapped without a compile error but would then back the wrong fields.
   */
  protected RankListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rlCategory, RecyclerView rlRankList,
      TextView tvHotPromote, TextView tvTodayAll, TextView tvTwoHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlCategory = rlCategory;
    this.rlRankList = rlRankList;
    this.tvHotPromote = tvHotPromote;
    this.tvTodayAll = tvTodayAll;
    this.tvTwoHours = tvTwoHours;
  }

  /**
   * Inflates rank_list_fragment under root with the default binding component.
   */
  public static RankListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RankListFragmentBinding>inflateInternal(inflater, R.layout.rank_list_fragment, root, attachToRoot, component);
  }

  /**
   * Returns a detached view, because the overload it reaches passes a null parent and attachToRoot
   * false.
   */
  public static RankListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RankListFragmentBinding>inflateInternal(inflater, R.layout.rank_list_fragment, null, false, component);
  }

  /**
   * For a view already inflated from rank_list_fragment; the result is cast to this type.
   */
  public static RankListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankListFragmentBinding bind(View view, Object component) {
    return (RankListFragmentBinding)bind(component, view, R.layout.rank_list_fragment);
  }
}
