/*
 * Binds a text chat message into a send or receive data-binding layout, chosen by the isSender
 * flag given at construction. Each branch of onBind sets the message on the binding, attaches
 * click and long-click handlers to tvContent, and renders the text through setRichText. Both
 * handlers forward the bound message to the inherited click or long-click listener, and skip the
 * call when that listener is null. The shared final step flushes the bindings.
 */
package cn.galrino.sqm.entity.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galrino.sqm.databinding.ItemMsgTxtReceiveBinding;
import cn.galrino.sqm.databinding.ItemMsgTxtSendBinding;
import cn.jiguang.imui.messages.BaseMessageViewHolder;
import cn.jiguang.imui.messages.MessageListStyle;
import cn.jiguang.imui.messages.MsgListAdapter;

public class MyTxtViewHolder extends BaseMessageViewHolder<MyMessage>
        implements MsgListAdapter.DefaultMessageViewHolder {

    boolean isSender;

    ViewDataBinding mBinding;

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    @Override
    public void onBind(final MyMessage myMessage) {
        // Read once before the branch so both layouts render the same string.
        String content = myMessage.getText();
        if (isSender) {
            ItemMsgTxtSendBinding binding = (ItemMsgTxtSendBinding) mBinding;
            binding.setSqmMsg(myMessage);
            binding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A null listener makes the long press a no-op here, but the method still
                    // returns false below.
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener.onMessageLongClick(v, myMessage);
                    }
                    // Returning false reports the long press as unconsumed, so Android can still
                    // deliver the click to the click listener when the touch is released.
                    return false;
                }
            });
            binding.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(myMessage);
                    }
                }
            });

            // Text is rendered through tvContent itself rather than through the sqmMsg variable
            // set above.
            binding.tvContent.setRichText(content);
        } else {
            ItemMsgTxtReceiveBinding binding = (ItemMsgTxtReceiveBinding) mBinding;
            binding.setSqmMsg(myMessage);
            binding.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(myMessage);
                    }
                }
            });
            binding.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener.onMessageLongClick(v, myMessage);
                    }
                    // Same unconsumed result as the send branch, so a long press can also produce
                    // a click here.
                    return false;
                }
            });

            binding.tvContent.setRichText(content);
        }
        // Forces the bindings to apply now, so a reused row shows this message straight away.
        mBinding.executePendingBindings();
    }

    public MyTxtViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.isSender = isSender;
        // Binds the already inflated view; isSender must match which layout that was, because
        // onBind casts this binding accordingly.
        mBinding = DataBindingUtil.bind(itemView);
    }
}
