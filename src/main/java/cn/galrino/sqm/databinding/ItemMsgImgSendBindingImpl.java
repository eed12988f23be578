/*
 * Fills the sent-image chat row from a MyMessage and routes picture taps to a
 * MyPhotoViewHolder.EventListener. Each setter saves its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose inputs changed. ImageUtil loads the avatar by the message user's id and the
 * picture by the message's content file. One click callback, made in the constructor, sends taps
 * to _internalCallbackOnClick.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.R;
import cn.galrino.sqm.generated.callback.OnClickListener;
import cn.galrino.sqm.utils.ImageUtil;

public class ItemMsgImgSendBindingImpl extends ItemMsgImgSendBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame is listed by id so that mapBindings stores it at index 3, the slot the
        // constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.fl_message, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemMsgImgSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 4 views: index 0 is the root layout, 1 the avatar, 2 the picture and
        // 3 the message frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMsgImgSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        // Clears the tags once the views have been found in the array.
        this.ivAvatar.setTag(null);
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 1 is handed back as sourceId on each tap; the handler ignores it.
        mCallback4 = new OnClickListener(this, 1);
        // Sets the 0x8 bit so the first pass loads the images and attaches the tap listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8; this single bit matches both the 0x9 image tests
                // and the 0x8 listener test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value and any later bit both report pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; any other id returns
        // false.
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
            // 0x1 is inside 0x9, so the next executeBindings reloads the avatar and the picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; the tap handler reads mEventListener at tap
            // time, so no rebind is needed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the value only: it sets no dirty bit and requests no rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        cn.galrino.sqm.entity.chat.MyMessage sqmMsg = mSqmMsg;
        java.lang.String sqmMsgUserId = null;
        java.lang.String sqmMsgContentFile = null;
        cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener eventListener = mEventListener;

        // Example: after a setEventListener call, the flags are 0x2; both 0x2 & 0x9 and 0x2 & 0x8
        // are zero, so the pass changes no view.
        if ((dirtyFlags & 0x9L) != 0) {



                // A missing message or user leaves the id or the file null, and ImageUtil still
                // receives those nulls.
                if (sqmMsg != null) {
                    // read sqmMsg.contentFile
                    sqmMsgContentFile = sqmMsg.getContentFile();
                    // read sqmMsg.user
                    cn.jiguang.imui.commons.models.IUser sqmMsgUser = sqmMsg.getUser();


                    if (sqmMsgUser != null) {
                        // read sqmMsg.user.id
                        sqmMsgUserId = sqmMsgUser.getId();
                    }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtil.userAvatar(this.ivAvatar, sqmMsgUserId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtil.bindingImageAutoSize(this.ivPicture, sqmMsgContentFile);
        }
        // mCallback4 is fixed for the binding's life, so it is reattached only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPicture.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventListener
        cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener eventListener = mEventListener;
        // sqmMsg
        cn.galrino.sqm.entity.chat.MyMessage sqmMsg = mSqmMsg;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // When no listener is set, the tap is dropped; the message is passed on even when it is
        // null.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




            eventListener.onPicClick(sqmMsg);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sqmMsg
        flag 1 (0x2L): eventListener
        flag 3 (0x8L): null
    flag mapping end*/
}
