/*
 * Fills the received text item with the sender's avatar and the message time, both taken from a
 * MyMessage. Only the message setter marks a dirty bit and queues a rebind; the listener and
 * position setters just store their values, and executeBindings never reads either of them. The
 * frame and the content view are found by id and are not written here.
 */
package cn.galrino.sqm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galrino.sqm.R;

public class ItemMsgTxtReceiveBindingImpl extends ItemMsgTxtReceiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame and the content view have no binding tag, so they are located by id into slots
        // 3 and 4, after the root (0), the avatar (1) and the time (2).
        sViewsWithIds.put(R.id.fl_message, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The time view is held only in this class, the only place it is written.
     */
    @NonNull
    private final android.widget.TextView tvTime;

    /**
     * Uses the bit layout listed at the end, but only 0x1 and 0x8 are ever set in this class.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgTxtReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, avatar, time, frame and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMsgTxtReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (cn.galrino.sqm.ui.widget.MsgTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the tagged views.
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes the first pass fill the avatar and time even if no message is ever set.
                mDirtyFlags = 0x8L;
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
        // Ids 6, 4 and 5 select message, listener and position; any other id returns false.
        if (6 == variableId) {
            setSqmMsg((cn.galrino.sqm.entity.chat.MyMessage) variable);
        }
        else if (4 == variableId) {
            setEventListener((cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSqmMsg(@Nullable cn.galrino.sqm.entity.chat.MyMessage SqmMsg) {
        this.mSqmMsg = SqmMsg;
        synchronized(this) {
            // The message bit alone makes the next pass reread the user and time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener EventListener) {
        // Stores the listener only; nothing is marked dirty or notified, because no view here
        // depends on it.
        this.mEventListener = EventListener;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position only, with no dirty bit and no rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a message set during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sqmMsgTimeString = null;
        cn.galrino.sqm.entity.chat.MyMessage sqmMsg = mSqmMsg;
        cn.jiguang.imui.commons.models.IUser sqmMsgUser = null;
        java.lang.String sqmMsgUserId = null;

        // 0x9 is the message bit or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null message leaves the user and time null, so the time text is cleared and
                // userAvatar gets a null id.
                if (sqmMsg != null) {
                    // read sqmMsg.user
                    sqmMsgUser = sqmMsg.getUser();
                    // read sqmMsg.timeString
                    sqmMsgTimeString = sqmMsg.getTimeString();
                }


                // A message without a user also yields a null id, which is passed on unchanged.
                if (sqmMsgUser != null) {
                    // read sqmMsg.user.id
                    sqmMsgUserId = sqmMsgUser.getId();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar is resolved from the user id through ImageUtil, not from an image URL.
            cn.galrino.sqm.utils.ImageUtil.userAvatar(this.ivAvatar, sqmMsgUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, sqmMsgTimeString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sqmMsg
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
