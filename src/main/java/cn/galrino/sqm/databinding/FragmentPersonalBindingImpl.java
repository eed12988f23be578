/*
 * Turns a view tree inflated from fragment_personal into a binding with 45 typed views plus the
 * root FrameLayout. The static id table tells mapBindings which slot each id fills. The public
 * constructor walks the tree once, and the private one casts each slot into the superclass's
 * fields. State lives only in mDirtyFlags, which starts as all ones. The constructor's
 * invalidateAll sets it to 1, and executeBindings sets it to 0. hasPendingBindings reads it, and
 * the synchronized blocks guard it on both sides. Because the layout declares no variables, a
 * binding pass changes no view.
 */
package cn.galrino.sqm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;

/**
 * Binding for the fragment_personal layout. It has no variables and only resolves views and tracks
 * pending work.
 */
public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The private constructor
     * reads views back by these slot numbers, so a slot here and an index there must always change
     * together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root FrameLayout, so the ids start at slot 1.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_team_name, 4);
        sViewsWithIds.put(R.id.tv_userid, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.fl_setting, 7);
        sViewsWithIds.put(R.id.bt_up_vip, 8);
        sViewsWithIds.put(R.id.textView13, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_today_income_large, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.tv_this_month_income, 13);
        sViewsWithIds.put(R.id.ll_last_month_income, 14);
        sViewsWithIds.put(R.id.tv_last_month_income, 15);
        sViewsWithIds.put(R.id.tv_last_month_checked, 16);
        sViewsWithIds.put(R.id.ll_today_income, 17);
        sViewsWithIds.put(R.id.tv_today_income, 18);
        sViewsWithIds.put(R.id.tv_today_count, 19);
        sViewsWithIds.put(R.id.tv_yesterday_income, 20);
        sViewsWithIds.put(R.id.tv_yesterday_count, 21);
        sViewsWithIds.put(R.id.ll_weekly_income, 22);
        sViewsWithIds.put(R.id.tv_weekly_income, 23);
        sViewsWithIds.put(R.id.tv_weekly_count, 24);
        sViewsWithIds.put(R.id.ll_monthly_income, 25);
        sViewsWithIds.put(R.id.tv_monthly_income, 26);
        sViewsWithIds.put(R.id.tv_monthly_count, 27);
        sViewsWithIds.put(R.id.ll_orders, 28);
        // Each of the four order buttons takes four consecutive slots: the container at 29, 33, 37
        // or 41, then its icon, red dot and label. For example, btn_order_done sits at 37, so its
        // red dot is at 39.
        sViewsWithIds.put(R.id.btn_submit, 29);
        sViewsWithIds.put(R.id.iv_order_submit, 30);
        sViewsWithIds.put(R.id.red_dot_submit, 31);
        sViewsWithIds.put(R.id.tv_submit, 32);
        sViewsWithIds.put(R.id.btn_order_auditing, 33);
        sViewsWithIds.put(R.id.iv_order_auditing, 34);
        sViewsWithIds.put(R.id.red_dot_auditing, 35);
        sViewsWithIds.put(R.id.tv_auditing, 36);
        sViewsWithIds.put(R.id.btn_order_done, 37);
        sViewsWithIds.put(R.id.iv_order_done, 38);
        sViewsWithIds.put(R.id.red_dot_done, 39);
        sViewsWithIds.put(R.id.tv_done, 40);
        sViewsWithIds.put(R.id.btn_order_failed, 41);
        sViewsWithIds.put(R.id.iv_order_failed, 42);
        sViewsWithIds.put(R.id.red_dot_failed, 43);
        sViewsWithIds.put(R.id.tv_failed, 44);
        // btn_test takes the last slot, 45, which is why the array below has 46 entries.
        sViewsWithIds.put(R.id.btn_test, 45);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Resolves all 46 slots in a single walk of the view tree before delegating, so no view lookup
     * happens later.
     */
    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the root slot plus the 45 views above. It must grow whenever a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's class in the layout, otherwise a ClassCastException is
     * thrown while the binding is built. For example, the first argument is slot 8, a Button, and
     * the last is slot 12, a plain View.
     */
    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order has to follow the superclass parameter list (fields in alphabetical order).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[29]
            , (android.view.View) bindings[45]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[30]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            );
        // mapBindings puts the root itself in slot 0, so the layout's root element must be a
        // FrameLayout for this cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        // After this call, DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Forces the first binding pass.
        invalidateAll();
    }

    /**
     * When the constructor calls this, mDirtyFlags already holds the all-ones initializer, because
     * field initializers run right after the super call. Either value makes hasPendingBindings
     * true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the lock covers only the flag write while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     * With no child bindings and no variables, the flag is the only thing to check.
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
     * Returning true for every id means callers can never tell that a variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers 0 local fields, so no observable ever reports here. False tells
     * the library that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reached through executePendingBindings after requestRebind. It only resets the flag, so the
     * call costs little even when repeated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
