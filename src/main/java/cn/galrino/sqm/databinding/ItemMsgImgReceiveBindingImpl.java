/*
 * Fills the received-image chat row from a MyMessage and forwards picture clicks to a
 * MyPhotoViewHolder.EventListener. Each setter stores its variable, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose inputs changed. The avatar is loaded from the id of the message's user and
 * the picture from the message's content file, both through ImageUtil. Picture clicks go through
 * one callback object, made in the constructor, which calls back into _internalCallbackOnClick.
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

public class ItemMsgImgReceiveBindingImpl extends ItemMsgImgReceiveBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the message frame by id so that mapBindings puts it at index 3, where the
        // constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_message, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMsgImgReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into the array the private constructor reads by index: 0 is the root
        // layout, 1 the avatar, 2 the picture and 3 the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMsgImgReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        // Clears the view tags once the views have been found in the array.
        this.ivAvatar.setTag(null);
        this.ivPicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 1 comes back as sourceId on each click; the click handler does not branch on it.
        mCallback1 = new OnClickListener(this, 1);
        // Gives the first executeBindings the 0x8 bit, which both loads the images and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. 0x8 alone is enough: the image
                // branches test 0x9, which includes it, and the listener branch tests 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, so the caller learns the variable is not part of this layout.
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
            // 0x1 falls inside the 0x9 mask, so the next executeBindings reloads both the avatar
            // and the picture.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. The click handler reads mEventListener when
            // the click happens, so a swap takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and no binding reads
        // it.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observable fields whose
        // changes need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter running during this pass
            // sets a fresh bit and another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galrino.sqm.entity.chat.MyMessage sqmMsg = mSqmMsg;
        java.lang.String sqmMsgUserId = null;
        java.lang.String sqmMsgContentFile = null;
        cn.galrino.sqm.entity.chat.MyPhotoViewHolder.EventListener eventListener = mEventListener;

        // Example: after only setSqmMsg, the flags are 0x1. 0x1 & 0x9 is nonzero, so the images
        // reload, while 0x1 & 0x8 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null message or null user leaves the id or the file as null, and those nulls
                // are still passed to ImageUtil.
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
        // mCallback1 never changes, so the listener only needs attaching after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPicture.setOnClickListener(mCallback1);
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



        // A null listener makes the click do nothing; a null message is still passed on as is.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {




            eventListener.onPicClick(sqmMsg);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x8 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sqmMsg
        flag 1 (0x2L): eventListener
        flag 3 (0x8L): null
    flag mapping end*/
}
