/*
 * Maps the settings layout's views into the fields of FragmentSettingBinding and tracks a single
 * dirty flag. No variables are declared, so a rebind only clears that flag. mapBindings collects
 * the 13 mapped views plus the root LinearLayout into a 14-slot array, and the private constructor
 * casts each slot and passes it up. invalidateAll sets mDirtyFlags and schedules a rebind,
 * executeBindings clears it and hasPendingBindings reports it, all under the object's lock.
 */
package cn.galrino.sqm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the ids take 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.fl_nickname, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.fl_phone, 5);
        sViewsWithIds.put(R.id.tv_phone_number, 6);
        sViewsWithIds.put(R.id.fl_reset_password, 7);
        sViewsWithIds.put(R.id.fl_modify_template, 8);
        sViewsWithIds.put(R.id.fl_go_alipay, 9);
        sViewsWithIds.put(R.id.fl_protocol, 10);
        sViewsWithIds.put(R.id.fl_privacy, 11);
        sViewsWithIds.put(R.id.fl_contact_us, 12);
        sViewsWithIds.put(R.id.bt_logout, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, 13 mapped ids plus the root, and it must exceed the largest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not this table: bt_logout sits at 13 and
        // goes first as the Button, then fl_avatar at 1, fl_contact_us at 12, and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root here is a LinearLayout, so this cast must match the layout's root element type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and no value is stored, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
