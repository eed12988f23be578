/*
 * Builds the ActivityVipCenterBinding for a view tree inflated from activity_vip_center.
 * mapBindings walks the tree once and fills a 19-slot array: the root goes in slot 0 and each view
 * whose id is in sViewsWithIds goes in its mapped slot. The private constructor then casts the
 * slots to the parent's field types and schedules a first rebind. The layout declares no variables
 * or expressions, so the dirty flag only ever holds the single bit set by invalidateAll, and
 * executeBindings just clears it.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galrino.sqm.R;

public class ActivityVipCenterBindingImpl extends ActivityVipCenterBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind separately.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 18 plus the root's slot 0 give the array size 19 used below. Adding a
        // view means adding an entry here and raising that count together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_invite_code, 7);
        sViewsWithIds.put(R.id.tv_invite_code_cp, 8);
        sViewsWithIds.put(R.id.ll_vip, 9);
        sViewsWithIds.put(R.id.btn_vip, 10);
        sViewsWithIds.put(R.id.tv_expire_time, 11);
        sViewsWithIds.put(R.id.iv_boss, 12);
        sViewsWithIds.put(R.id.tv_boss_name, 13);
        sViewsWithIds.put(R.id.tv_nothing, 14);
        sViewsWithIds.put(R.id.tv_vip_right, 15);
        sViewsWithIds.put(R.id.tv_agent_right, 16);
        sViewsWithIds.put(R.id.tv_right, 17);
        sViewsWithIds.put(R.id.btn_up_vip_now, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVipCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must exceed the highest slot number in sViewsWithIds by one, or the last view would
        // have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent constructor, not the slot order. The first
        // argument is slot 18 (btn_up_vip_now) and the eighth is slot 1 (toolbar).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (cn.galrino.sqm.ui.widget.HLToolBar) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // The root has no entry in sViewsWithIds; mapBindings always places it at slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag starts with every bit set; this narrows it to 0x1 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // invalidations in a row cause one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, this stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to the views, so clearing the flag is the whole pass; afterward
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
