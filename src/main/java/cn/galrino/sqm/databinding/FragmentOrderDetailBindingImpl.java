/*
 * Concrete binding for fragment_order_detail that looks up views and binds no data. The static
 * table gives each view with an id a slot in the array that mapBindings fills by walking the root.
 * The private constructor casts those slots into the parent's fields. A single dirty flag, shared
 * by invalidateAll, hasPendingBindings and executeBindings, records whether a rebind is still
 * queued.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is reserved for
     * the root, so ids start at 1 and the highest slot is 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so nothing is resolved through sIncludes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comm_normal, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.bt_comm_vip, 3);
        sViewsWithIds.put(R.id.tv_remain, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.tip_desc, 6);
        sViewsWithIds.put(R.id.tv_task_tips, 7);
        sViewsWithIds.put(R.id.tv_step_desc, 8);
        sViewsWithIds.put(R.id.tv_rule, 9);
        sViewsWithIds.put(R.id.ll_container_step, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
        sViewsWithIds.put(R.id.tv_necessary_info, 12);
        sViewsWithIds.put(R.id.et_step_submit_1, 13);
        sViewsWithIds.put(R.id.et_step_submit_2, 14);
        sViewsWithIds.put(R.id.et_step_submit_3, 15);
        sViewsWithIds.put(R.id.tv_step_submit_picture_desc, 16);
        sViewsWithIds.put(R.id.container_picture, 17);
        sViewsWithIds.put(R.id.iv_add, 18);
        sViewsWithIds.put(R.id.bt_share_tip_bottom, 19);
        sViewsWithIds.put(R.id.ll_edit_area, 20);
        sViewsWithIds.put(R.id.ll_time_duration, 21);
        sViewsWithIds.put(R.id.tv_time_duration, 22);
        sViewsWithIds.put(R.id.btn_abort, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * An array size of 25 covers the root in slot 0 plus the 24 views with ids; adding an id to
     * the table also means raising this size so the new slot fits.
     */
    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot set in sViewsWithIds: R.id.tv_comm_normal is put at 1, and
     * bindings[1] is the argument in the tvCommNormal position. A local field count of 0 means no
     * observable fields are tracked.
     */
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping has read it; setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; until this call, the dirty flag still holds its all-ones
        // start value.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then asks for a rebind; executeBindings later
     * resets the flag to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, since invalidateAll leaves the
     * flag at 0x1 and only executeBindings zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields there is nothing to react to, so false reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; there are no expressions to evaluate, so the views keep whatever
     * the layout or callers set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
