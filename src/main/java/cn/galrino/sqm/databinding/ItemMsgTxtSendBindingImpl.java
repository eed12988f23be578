/*
 * Implements the item_msg_txt_send binding. It locates the row's views, then on each
 * executeBindings pass sends the message user's id to ImageUtil.userAvatar for the avatar and puts
 * the message's time string into a plain TextView. Changes are recorded as bits in mDirtyFlags
 * under the object's lock. setSqmMsg and invalidateAll set a bit and call requestRebind, so the
 * view work happens later in executeBindings, which takes and clears the flags in one step. Only
 * the sqmMsg bit and the full-invalidate bit lead to any view update.
 */
package cn.galrino.sqm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.chat.MyMessage;
import cn.galrino.sqm.entity.chat.MyPhotoViewHolder;
import cn.galrino.sqm.ui.widget.MsgTextView;
import cn.galrino.sqm.utils.ImageUtil;
import cn.jiguang.imui.commons.models.IUser;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMsgTxtSendBindingImpl extends ItemMsgTxtSendBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 and 4 of the bindings array are filled by looking up these view ids; the remaining
    // slots come from the layout's tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_message, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
  }

  // views
  private final ConstraintLayout mboundView0;

  private final TextView mboundView2;

  public ItemMsgTxtSendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 the avatar, 2 the time TextView, and 3 and 4
    // the message container and content view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMsgTxtSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (RoundedImageView) bindings[1]
        , (MsgTextView) bindings[4]
        );
    // The tags served to find the views during mapping, so they are cleared once each view is held
    // directly.
    this.ivAvatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings run with the full-invalidate bit set, so the views are
    // filled even if setSqmMsg is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits rather than OR-ing into them; 0x8 is treated by
        // executeBindings like a changed message.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The id matched for sqmMsg is the same 6 that setSqmMsg passes to notifyPropertyChanged; an
    // unmatched id makes the method return false.
    if (6 == variableId) {
      setSqmMsg((MyMessage) variable);
    }
    else if (4 == variableId) {
      setEventListener((MyPhotoViewHolder.EventListener) variable);
    }
    else if (5 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Sets dirty bit 0x1 before requesting the rebind, so the pass that follows sees the message as
   * changed.
   */
  public void setSqmMsg(MyMessage SqmMsg) {
    this.mSqmMsg = SqmMsg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * Only stores the listener: it sets no dirty bit and requests no rebind.
   */
  public void setEventListener(MyPhotoViewHolder.EventListener EventListener) {
    this.mEventListener = EventListener;
  }

  public void setPosition(Integer Position) {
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
      // Reading and zeroing under the lock means a setter that runs during this pass sets a fresh
      // bit for the next pass, so its write is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String userSqmMsgGetIdAvatarViewUtilJavaLangString2 = null;
    MyMessage sqmMsg = mSqmMsg;
    IUser sqmMsgUser = null;
    String sqmMsgTimeString = null;

    // 0x9 is the sqmMsg bit 0x1 plus the full-invalidate bit 0x8. Right after construction the
    // flags are 0x8, and 0x8 & 0x9 is nonzero, so the views are set even while sqmMsg is still
    // null.
    if ((dirtyFlags & 0x9L) != 0) {

            // If the message or its user is null, the id and time stay null, and those nulls are
            // still passed to ImageUtil.userAvatar and setText below.
            if (sqmMsg != null) {
                // read sqmMsg.user
                sqmMsgUser = sqmMsg.getUser();
                // read sqmMsg.timeString
                sqmMsgTimeString = sqmMsg.getTimeString();
            }

            if (sqmMsgUser != null) {
                // read sqmMsg.user.id
                userSqmMsgGetIdAvatarViewUtilJavaLangString2 = sqmMsgUser.getId();
            }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        ImageUtil.userAvatar(this.ivAvatar, userSqmMsgGetIdAvatarViewUtilJavaLangString2);
        TextViewBindingAdapter.setText(this.mboundView2, sqmMsgTimeString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sqmMsg
      flag 1 (0x2L): eventListener
      flag 2 (0x4L): position
      flag 3 (0x8L): null
    flag mapping end*/
}
