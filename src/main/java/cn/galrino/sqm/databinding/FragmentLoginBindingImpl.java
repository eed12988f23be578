/*
 * Finds the fragment_login views once and binds no data: each view with an id gets a slot,
 * mapBindings fills an 8-slot array from the root, and the private constructor casts the slots to
 * the superclass field types. The one dirty bit, read and written under this object's lock, only
 * tracks whether a rebind is pending.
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
 * Binding for the fragment_login layout. It has no variables and only resolves views and tracks
 * pending work.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_username_tab, 1);
        sViewsWithIds.put(R.id.et_input_1, 2);
        sViewsWithIds.put(R.id.tv_input_desc_2, 3);
        sViewsWithIds.put(R.id.et_input_2, 4);
        // R.id.bt_login goes to slot 5, yet bindings[5] is passed first to the superclass as a
        // Button, so slot order and argument order differ.
        sViewsWithIds.put(R.id.bt_login, 5);
        sViewsWithIds.put(R.id.rb_agree, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the 7 views above. It must grow whenever a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order has to follow the superclass parameter list (fields in alphabetical order).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // A ClassCastException here means the root of fragment_login is no longer a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a lookup on that view returns it.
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
            // True right after construction, since the constructor sets the bit, until the
            // scheduled executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set even though nothing is stored.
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
            // Resets to 0, so hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
