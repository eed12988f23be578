/*
 * Holds direct references to the twelve TextViews of the item_tlj_history layout, plus static
 * factories that inflate that layout or attach to a view already built from it. No bindable
 * variables are declared, so the class acts only as a typed view holder. A subclass locates the
 * views and passes them to the constructor, after which the public final fields never change.
 * Overloads without a component argument forward to their siblings with
 * DataBindingUtil.getDefaultComponent().
 */
package cn.galrino.sqm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public abstract class ItemTljHistoryBinding extends ViewDataBinding {
  /**
   * Declared as a TextView like every other handle here, so it offers only TextView and View
   * behaviour.
   */
  public final TextView btCopy;

  public final TextView tvCampaignType;

  public final TextView tvEndTime;

  public final TextView tvGoodsId;

  public final TextView tvGoodsTitle;

  public final TextView tvLimitNum;

  public final TextView tvName;

  public final TextView tvPerFace;

  public final TextView tvPid;

  public final TextView tvStartTime;

  public final TextView tvTkwd;

  public final TextView tvTotalNum;

  /**
   * All twelve parameters are TextViews passed by position, so a swapped argument compiles but
   * puts the wrong view behind a field name.
   */
  protected ItemTljHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCopy, TextView tvCampaignType, TextView tvEndTime, TextView tvGoodsId,
      TextView tvGoodsTitle, TextView tvLimitNum, TextView tvName, TextView tvPerFace,
      TextView tvPid, TextView tvStartTime, TextView tvTkwd, TextView tvTotalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCopy = btCopy;
    this.tvCampaignType = tvCampaignType;
    this.tvEndTime = tvEndTime;
    this.tvGoodsId = tvGoodsId;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvLimitNum = tvLimitNum;
    this.tvName = tvName;
    this.tvPerFace = tvPerFace;
    this.tvPid = tvPid;
    this.tvStartTime = tvStartTime;
    this.tvTkwd = tvTkwd;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * Inflates item_tlj_history under root with the default binding component.
   */
  public static ItemTljHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTljHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemTljHistoryBinding>inflateInternal(inflater, R.layout.item_tlj_history, root, attachToRoot, component);
  }

  /**
   * Returns a detached view, because the overload it reaches passes a null parent and attachToRoot
   * false.
   */
  public static ItemTljHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTljHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemTljHistoryBinding>inflateInternal(inflater, R.layout.item_tlj_history, null, false, component);
  }

  /**
   * For a view already inflated from item_tlj_history; the result is cast to this type.
   */
  public static ItemTljHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTljHistoryBinding bind(View view, Object component) {
    return (ItemTljHistoryBinding)bind(component, view, R.layout.item_tlj_history);
  }
}
