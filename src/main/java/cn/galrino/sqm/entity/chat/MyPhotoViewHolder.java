/*
 * Binds an image chat message into one of two data-binding layouts, picked once at construction:
 * the send binding when isSender is true and the receive binding otherwise. The constructor binds
 * the item view a single time. Each onBind casts that stored binding to the matching generated
 * class and sets the message on it. It also sets a listener that forwards picture clicks to the
 * inherited message click listener when one is registered, then flushes the bindings.
 */
package cn.galrino.sqm.entity.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.databinding.ItemMsgImgReceiveBinding;
import cn.galrino.sqm.databinding.ItemMsgImgSendBinding;
import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;

public class MyPhotoViewHolder extends BaseMessageViewHolder<MyMessage>
        implements MsgListAdapter.DefaultMessageViewHolder {

    /**
     * Fixed at construction and used to choose the binding class in onBind, so it must match the
     * layout that itemView was inflated from or the cast there fails.
     */
    boolean isSender;

    ViewDataBinding mBinding;

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    @Override
    public void onBind(final MyMessage myMsg) {
        if (isSender) {
            ItemMsgImgSendBinding binding = (ItemMsgImgSendBinding) mBinding;
            binding.setSqmMsg(myMsg);
            binding.setEventListener(new EventListener() {
                @Override
                public void onPicClick(MyMessage msg) {
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(msg);
                    }
                }
            });
        } else {
            ItemMsgImgReceiveBinding binding = (ItemMsgImgReceiveBinding) mBinding;
            binding.setSqmMsg(myMsg);
            binding.setEventListener(new EventListener() {
                @Override
                public void onPicClick(MyMessage msg) {
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(msg);
                    }
                }
            });
        }
        // Applies the new values at once rather than on the next frame, so a reused row does not
        // briefly show the previous message.
        mBinding.executePendingBindings();
    }

    public MyPhotoViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.isSender = isSender;
        mBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Callback handed to either binding through setEventListener; onPicClick receives the message
     * to forward.
     */
    public interface EventListener {
        void onPicClick(MyMessage msg);
    }
}
