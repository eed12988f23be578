/*
 * Locates the seven views of rank_list_fragment and hands six to the base class, keeping the root
 * LinearLayout for itself. Nothing is bound by expression, so executeBindings only clears the
 * dirty flags and this class never writes to a view. The single flag bit 0x1 is set by
 * invalidateAll and keeps hasPendingBindings true until the next pass.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankListFragmentBindingImpl extends RankListFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are filled by these view ids; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_two_hours, 1);
    sViewsWithIds.put(R.id.tv_today_all, 2);
    sViewsWithIds.put(R.id.tv_hot_promote, 3);
    sViewsWithIds.put(R.id.rl_category, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.rl_rank_list, 6);
  }

  // views
  private final LinearLayout mboundView0;

  public RankListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RankListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table, not the parameter order; for example, refreshLayout comes from
    // slot 5 and tvTwoHours from slot 1.
    super(bindingComponent, root, 0
        , (SmartRefreshLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping, once the view is held directly.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a pass only resets the flags, which turns hasPendingBindings
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
