/*
 * Resolves the 21 views of a long creation form, with EditTexts, a RadioGroup with two
 * RadioButtons, a ScrollView and a toolbar, in one walk of the inflated tree. The public
 * constructor builds the slot array through mapBindings, and the private constructor passes each
 * slot to the superclass by position. A single dirty bit then tracks the one pending pass: after
 * construction mDirtyFlags is 0x1, so hasPendingBindings returns true, and once executeBindings
 * has run it is 0, so it returns false.
 */
package cn.galrino.sqm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Binding for the fragment_tlj_create layout. It has no variables and only resolves views and
 * tracks pending work.
 */
public class FragmentTljCreateBindingImpl extends FragmentTljCreateBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the view order used here, starting at 1 because slot 0 is the root;
        // every number from 1 to 21 appears once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.et_app_key, 3);
        sViewsWithIds.put(R.id.et_app_secret, 4);
        sViewsWithIds.put(R.id.et_pid, 5);
        sViewsWithIds.put(R.id.et_goods_id, 6);
        sViewsWithIds.put(R.id.et_goods_title, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_total_num, 9);
        sViewsWithIds.put(R.id.et_per_fee, 10);
        sViewsWithIds.put(R.id.et_limit_num, 11);
        sViewsWithIds.put(R.id.et_start_time, 12);
        sViewsWithIds.put(R.id.et_end_time, 13);
        sViewsWithIds.put(R.id.rg_group, 14);
        sViewsWithIds.put(R.id.rb_campaign_yes, 15);
        sViewsWithIds.put(R.id.rb_campaign_no, 16);
        sViewsWithIds.put(R.id.tv_campaign_hint, 17);
        sViewsWithIds.put(R.id.tv_max_commission, 18);
        sViewsWithIds.put(R.id.et_tk_words, 19);
        sViewsWithIds.put(R.id.tv_copy, 20);
        sViewsWithIds.put(R.id.tv_create, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTljCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 views above. It must grow whenever a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments go by position, not by slot: the first view argument is bindings[3], the
     * et_app_key EditText, and the third is bindings[13], the et_end_time EditText.
     */
    private FragmentTljCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order has to follow the superclass parameter list (fields in alphabetical order).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.ScrollView) bindings[2]
            , (cn.galrino.sqm.ui.widget.HLToolBar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // The root is kept here rather than in the superclass, as a LinearLayout at slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so it can be found again from that view.
        setRootTag(root);
        // Starts the first pass; without it hasPendingBindings would still see the all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L is the only flag, so assigning it is the same as marking
                // everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though no field is written.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as nothing observable was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll, so a pass and a concurrent
            // invalidation do not lose each other's flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
