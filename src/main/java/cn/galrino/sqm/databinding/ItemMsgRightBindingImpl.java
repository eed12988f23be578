/*
 * Binds a MessageEntity onto the right-hand chat item: avatar, picture, video icon and text, with
 * at most one of the last three visible depending on the message type. Each setter stores its
 * value, marks a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * then takes and clears the bits and writes only the views those bits cover. A picture tap is
 * forwarded through _internalCallbackOnClick to the listener held at that moment.
 */
package cn.galrino.sqm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galrino.sqm.R;

public class ItemMsgRightBindingImpl extends ItemMsgRightBinding implements cn.galrino.sqm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_message has no binding tag, so it is located by its id into slot 5, after the root
        // (0) and the views in slots 1 to 4.
        sViewsWithIds.put(R.id.fl_message, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once with source id 1; it is attached to ivPicture on the first full pass and routes
     * taps to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener pictureClickListener;

    /**
     * Bits: 0x1 message, 0x2 listener, 0x4 position, 0x8 full refresh. The initial all-ones value
     * is replaced with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, avatar, text, picture, video icon, and the frame found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags mapBindings used to find these views once they are captured.
        this.ivAvatar.setTag(null);
        this.ivPicture.setTag(null);
        this.ivVideo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        // Ties this binding to root, so binding the same view again can find it.
        setRootTag(root);
        // listeners
        pictureClickListener = new cn.galrino.sqm.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass fills every view and attaches the click listener even if no
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 already makes the next pass rewrite every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 4 and 5 map to message, listener and position, the same ids the setters report
        // through notifyPropertyChanged.
        if (6 == variableId) {
            setSqmMsg((cn.galrino.sqm.entity.chat.MessageEntity) variable);
        }
        else if (4 == variableId) {
            setEventListener((cn.galrino.sqm.ui.adapter.MessageAdapter.EventListener) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            // An id this layout does not declare returns false instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSqmMsg(@Nullable cn.galrino.sqm.entity.chat.MessageEntity SqmMsg) {
        this.mSqmMsg = SqmMsg;
        synchronized(this) {
            // The message bit alone triggers rereading every message field and redrawing all four
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable cn.galrino.sqm.ui.adapter.MessageAdapter.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // No view depends on the listener. The tap handler reads mEventListener when the tap
            // happens, so a replacement works without a view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position, like the listener, is read only at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sqmMsgImgUrl = null;
        boolean sqmMsgType2 = false;
        // The fields are copied to locals once, so the pass uses one consistent set of variables.
        cn.galrino.sqm.entity.chat.MessageEntity sqmMsg = mSqmMsg;
        java.lang.String sqmMsgAvatar = null;
        boolean sqmMsgType1 = false;
        java.lang.String sqmMsgContent = null;
        cn.galrino.sqm.ui.adapter.MessageAdapter.EventListener eventListener = mEventListener;
        java.lang.Integer position = mPosition;
        boolean sqmMsgType3 = false;
        int sqmMsgType = 0;
        int sqmMsgTypeIvPictureAndroidVisibi = 0;
        int sqmMsgTypeTvContentAndroidVisibi = 0;
        int sqmMsgTypeIvVideoAndroidVisibili = 0;

        // Mask 0x9 covers the message and full-refresh bits; listener or position changes alone do
        // no view work.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null message every string stays null and the type stays 0, so picture,
                // video icon and text are all hidden.
                if (sqmMsg != null) {
                    // read sqmMsg.imgUrl
                    sqmMsgImgUrl = sqmMsg.getImgUrl();
                    // read sqmMsg.avatar
                    sqmMsgAvatar = sqmMsg.getAvatar();
                    // read sqmMsg.content
                    sqmMsgContent = sqmMsg.getContent();
                    // read sqmMsg.type
                    sqmMsgType = sqmMsg.getType();
                }


                // read (sqmMsg.type) == (2)
                sqmMsgType2 = sqmMsgType == 2;
                // read (sqmMsg.type) == (3)
                sqmMsgType3 = sqmMsgType == 3;
                // read (sqmMsg.type) == (1)
                sqmMsgType1 = sqmMsgType == 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(sqmMsgType2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sqmMsgType3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(sqmMsgType1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (sqmMsgType2) ? (View.VISIBLE) : (View.GONE)
                sqmMsgTypeIvPictureAndroidVisibi = ((sqmMsgType2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (sqmMsgType3) ? (View.VISIBLE) : (View.GONE)
                sqmMsgTypeIvVideoAndroidVisibili = ((sqmMsgType3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (sqmMsgType1) ? (View.VISIBLE) : (View.GONE)
                sqmMsgTypeTvContentAndroidVisibi = ((sqmMsgType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Example: type 3 makes only ivVideo VISIBLE; type 1 shows only tvContent, type 2 only
        // ivPicture, and any other type hides all three. The same mask guards computing and
        // writing, so no default local is ever written by mistake.
        if ((dirtyFlags & 0x9L) != 0) {

            // Image URLs, null included, go straight to ImageUtil; the picture URL loads even when
            // the picture is hidden.
            cn.galrino.sqm.utils.ImageUtil.bindingImage(this.ivAvatar, sqmMsgAvatar);
            cn.galrino.sqm.utils.ImageUtil.bindingImageAutoSize(this.ivPicture, sqmMsgImgUrl);
            this.ivPicture.setVisibility(sqmMsgTypeIvPictureAndroidVisibi);
            this.ivVideo.setVisibility(sqmMsgTypeIvVideoAndroidVisibili);
            // The text is replaced even while tvContent is hidden, so a reused item does not keep
            // old content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, sqmMsgContent);
            this.tvContent.setVisibility(sqmMsgTypeTvContentAndroidVisibi);
        }
        // The listener never changes, so attaching it on a full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPicture.setOnClickListener(pictureClickListener);
        }
    }
    /**
     * Handles taps from pictureClickListener, the only source routed here, without looking at
     * sourceId or the view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.galrino.sqm.entity.chat.MessageEntity sqmMsg = mSqmMsg;
        cn.galrino.sqm.ui.adapter.MessageAdapter.EventListener eventListener = mEventListener;
        java.lang.Integer position = mPosition;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;



        // A tap with no listener is dropped. Otherwise the message and position, either possibly
        // null, are forwarded.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {


            eventListener.onPicClick(sqmMsg, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sqmMsg
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): sqmMsg.type == 2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): sqmMsg.type == 2 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): sqmMsg.type == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): sqmMsg.type == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): sqmMsg.type == 3 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): sqmMsg.type == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
