/*
 * Locates the thirteen views of item_tlj_history and hands twelve of them to the base class,
 * keeping the root FrameLayout for itself. No expressions are bound, so executeBindings only
 * clears the dirty flags and this class never writes to a view. The single flag bit 0x1 is set by
 * invalidateAll and keeps hasPendingBindings true until the next pass.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public class ItemTljHistoryBindingImpl extends ItemTljHistoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Every TextView is found by id into slots 1 to 12; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_pid, 2);
    sViewsWithIds.put(R.id.tv_goods_id, 3);
    sViewsWithIds.put(R.id.tv_goods_title, 4);
    sViewsWithIds.put(R.id.tv_campaignType, 5);
    sViewsWithIds.put(R.id.tv_total_num, 6);
    sViewsWithIds.put(R.id.tv_per_face, 7);
    sViewsWithIds.put(R.id.tv_limit_num, 8);
    sViewsWithIds.put(R.id.tv_start_time, 9);
    sViewsWithIds.put(R.id.tv_end_time, 10);
    sViewsWithIds.put(R.id.tv_tkwd, 11);
    sViewsWithIds.put(R.id.bt_copy, 12);
  }

  // views
  private final FrameLayout mboundView0;

  public ItemTljHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: the root plus the twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemTljHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the id table, not the constructor's alphabetical parameter order; for
    // example, btCopy comes from slot 12 and tvName from slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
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
