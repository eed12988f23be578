/*
 * Supplies the concrete views of goods_detail_fragment to the abstract binding. A static table
 * maps each view id to a slot in an array. The public constructor has mapBindings fill a 23-slot
 * array from the inflated tree, and the private constructor casts each slot to its field type and
 * hands it to the superclass. mDirtyFlags is the only state: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. There
 * are no variables or observed fields, so a rebind changes no view.
 */
package cn.galrino.sqm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galrino.sqm.R;

/**
 * Concrete binding with no variables or expressions. It only passes the views found in the layout
 * up to the base class.
 */
public class GoodsDetailFragmentBindingImpl extends GoodsDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.iv_video, 2);
        sViewsWithIds.put(R.id.tv_price_fnl, 3);
        sViewsWithIds.put(R.id.tv_price_ori, 4);
        sViewsWithIds.put(R.id.tv_sales, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_d_title, 7);
        sViewsWithIds.put(R.id.ll_direct_comm, 8);
        sViewsWithIds.put(R.id.tv_direct_comm, 9);
        sViewsWithIds.put(R.id.ll_coupon, 10);
        sViewsWithIds.put(R.id.tv_coupon, 11);
        sViewsWithIds.put(R.id.tv_coupon_time, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        // Example: iv_seller gets slot 14, so the private constructor reads bindings[14] as its
        // second superclass argument, which becomes ivSeller.
        sViewsWithIds.put(R.id.iv_seller, 14);
        sViewsWithIds.put(R.id.tv_seller_name, 15);
        sViewsWithIds.put(R.id.tv_platform, 16);
        sViewsWithIds.put(R.id.tv_desc_score, 17);
        sViewsWithIds.put(R.id.tv_service_score, 18);
        sViewsWithIds.put(R.id.tv_ship_score, 19);
        sViewsWithIds.put(R.id.ll_share, 20);
        sViewsWithIds.put(R.id.tv_share, 21);
        sViewsWithIds.put(R.id.tv_buy, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GoodsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 23 is the root slot plus the 22 ids above, and it must cover every slot
        // number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GoodsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            );
        // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, so later lookups from the root view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones start value; any nonzero value reads as
                // pending.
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
        // Returns true whatever the id, so a caller that sets any variable sees it reported as
        // set, although nothing is stored.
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
            // Runs when the scheduled rebind fires. With no expressions it only clears the flag,
            // so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
