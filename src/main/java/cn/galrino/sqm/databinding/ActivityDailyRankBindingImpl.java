/*
 * Concrete binding for activity_daily_rank that holds no variables or expressions. Its constructor
 * has the library scan the inflated tree once into fourteen slots, placing views by the id table
 * or, for slot 1, by tag, and passes the cast views to the parent. A lock-guarded dirty word
 * tracks a pending rebind: invalidateAll sets it and schedules a pass, and executeBindings only
 * resets it.
 */
package cn.galrino.sqm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public class ActivityDailyRankBindingImpl extends ActivityDailyRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 has no entry here, so the twelve ids fill slots 2 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.select_tab_bar, 3);
        sViewsWithIds.put(R.id.sc_title, 4);
        sViewsWithIds.put(R.id.tv_total_money, 5);
        sViewsWithIds.put(R.id.tv_comm, 6);
        sViewsWithIds.put(R.id.tv_order_all, 7);
        sViewsWithIds.put(R.id.tv_order_valid, 8);
        sViewsWithIds.put(R.id.tv_refund, 9);
        sViewsWithIds.put(R.id.left_container, 10);
        sViewsWithIds.put(R.id.left_list, 11);
        sViewsWithIds.put(R.id.sc_content, 12);
        sViewsWithIds.put(R.id.right_list, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDailyRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDailyRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. bindings[1], passed as
        // leftTitleContainer, is the slot with no id entry, so mapBindings fills it from the
        // view's tag.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (cn.galrino.sqm.ui.widget.rank.MyListView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (cn.galrino.sqm.ui.widget.rank.MyListView) bindings[13]
            , (cn.galrino.sqm.ui.widget.rank.LinkageScrollView) bindings[12]
            , (cn.galrino.sqm.ui.widget.rank.LinkageScrollView) bindings[4]
            , (cn.galrino.sqm.ui.widget.SelectTabBar) bindings[3]
            , (cn.galrino.sqm.ui.widget.HLToolBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that marked leftTitleContainer for slot 1, as is done for the root just
        // below.
        this.leftTitleContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
