/*
 * Binds an entry_item tree to an EntryEntity. With sViewsWithIds null, mapBindings finds all four
 * views by their layout tags: the root in slot 0, tvLevel in 1, starBar in 2 and btDesc in 3.
 * setEntry or setVariable(3, ...) stores the entry and sets dirty bit 0x1; invalidateAll sets bit
 * 0x2. The next executeBindings then reads the entry under either bit and writes title,
 * description and level to the three views.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EntryItemBindingImpl extends EntryItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup is needed because every view is reached through the tags that mapBindings
        // reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EntryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EntryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (cn.galrino.sqm.ui.widget.StarBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags on each mapped view once the array is built, then setRootTag
        // stores the binding on the root.
        this.btDesc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.starBar.setTag(null);
        this.tvLevel.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so even a never-set entry is applied once;
        // views then show null text and a star mark of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1; this is harmless because
                // the 0x3 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the same id that setEntry reports through notifyPropertyChanged; any other id
        // returns false so the caller knows it was not handled.
        if (3 == variableId) {
            setEntry((cn.galrino.sqm.entity.entry.EntryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable cn.galrino.sqm.entity.entry.EntryEntity Entry) {
        // The field is written outside the lock; executeBindings reads it once into a local, so
        // one pass always uses a single entry.
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about id 3 before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setEntry during this pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float androidXDatabindingExpressionLanguageSingleDotStarBar = 0.0f;
        java.lang.String entryDesc = null;
        cn.galrino.sqm.entity.entry.EntryEntity entry = mEntry;
        java.lang.String entryTitle = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, 0x2 & 0x3 is 2, and
        // the entry is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry the locals keep their defaults, so both texts become null and
                // the star mark 0.0f.
                if (entry != null) {
                    // read entry.title
                    entryTitle = entry.getTitle();
                    // read entry.desc
                    entryDesc = entry.getDesc();
                    // read entry.level
                    androidXDatabindingExpressionLanguageSingleDotStarBar = entry.getLevel();
                }
        }
        // The same mask guards the writes, so views change only when the reads above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDesc, entryDesc);
            // getLevel's value is assigned to a float local before reaching setStarMark.
            this.starBar.setStarMark(androidXDatabindingExpressionLanguageSingleDotStarBar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, entryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
    flag mapping end*/
}
