/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.messages.MsgListAdapter), which no registry serves. Only
 * the members the chat code calls. A RecyclerView adapter over a list of messages, newest at
 * position 0 (addToStart) and older ones appended (addToEnd). Each row's layout and holder class
 * come from HoldersConfig, chosen by the message's getType() (a MessageType ordinal); the holder is
 * made through its (View, boolean isSender) constructor, SEND_* types being the sender's. Video
 * types, which have no holder of their own in the config, use the text holders.
 */
package cn.jiguang.imui.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息列表适配器
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {

    private final List<MESSAGE> mItems = new ArrayList<>();
    private final HoldersConfig mHolders;
    private final MessageListStyle mStyle = new MessageListStyle();
    private RecyclerView mRecyclerView;
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;

    /**
     * 发送方和接收方由消息类型区分，图片由各行自己的数据绑定加载，
     * 所以 senderId 和 imageLoader 只为与原库的构造参数一致而接收
     */
    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        mHolders = holders;
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    /**
     * 实现此接口的 ViewHolder 创建后会收到列表样式
     */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        mMsgLongClickListener = listener;
    }

    /**
     * @return 所在列表的 LayoutManager，未放进列表时为 null
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView != null ? mRecyclerView.getLayoutManager() : null;
    }

    /**
     * 在位置 0（最新）插入一条消息
     *
     * @param scrollToBottom 为 true 时列表滚到这条消息
     */
    public void addToStart(MESSAGE message, boolean scrollToBottom) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scrollToBottom && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 在末尾追加更早的消息
     */
    public void addToEnd(List<MESSAGE> messages) {
        int start = mItems.size();
        mItems.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        IMessage.MessageType type = IMessage.MessageType.values()[viewType];
        boolean isSender = type.name().startsWith("SEND");
        Class<? extends BaseMessageViewHolder<? extends IMessage>> holderClass;
        int layout;
        if (type == IMessage.MessageType.SEND_IMAGE) {
            holderClass = mHolders.mSendPhotoHolder;
            layout = mHolders.mSendPhotoLayout;
        } else if (type == IMessage.MessageType.RECEIVE_IMAGE) {
            holderClass = mHolders.mReceivePhotoHolder;
            layout = mHolders.mReceivePhotoLayout;
        } else if (isSender) {
            holderClass = mHolders.mSendTxtHolder;
            layout = mHolders.mSendTxtLayout;
        } else {
            holderClass = mHolders.mReceiveTxtHolder;
            layout = mHolders.mReceiveTxtLayout;
        }
        if (holderClass == null) {
            throw new IllegalStateException("No holder configured for message type " + type);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        BaseMessageViewHolder<MESSAGE> holder;
        try {
            holder = (BaseMessageViewHolder<MESSAGE>) holderClass
                    .getDeclaredConstructor(View.class, boolean.class)
                    .newInstance(view, isSender);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.mMsgClickListener = mMsgClickListener;
        holder.mMsgLongClickListener = mMsgLongClickListener;
        holder.onBind(mItems.get(position));
    }

    /**
     * 各类消息行的 ViewHolder 类和布局
     */
    public static class HoldersConfig {

        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mSendTxtHolder;
        private int mSendTxtLayout;
        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mReceiveTxtHolder;
        private int mReceiveTxtLayout;
        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mSendPhotoHolder;
        private int mSendPhotoLayout;
        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mReceivePhotoHolder;
        private int mReceivePhotoLayout;

        /**
         * Every holder class here starts null and every layout starts 0. Aurora IMUI's config
         * starts with its own default holders and layouts, so in this stub a message type whose
         * setter was never called makes onCreateViewHolder throw instead of falling back to a
         * default.
         */
        public HoldersConfig() {
        }

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder,
                                    int layout) {
            mSendTxtHolder = holder;
            mSendTxtLayout = layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder,
                                      int layout) {
            mReceiveTxtHolder = holder;
            mReceiveTxtLayout = layout;
        }

        public void setSendPhotoMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder,
                                    int layout) {
            mSendPhotoHolder = holder;
            mSendPhotoLayout = layout;
        }

        public void setReceivePhotoMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder,
                                       int layout) {
            mReceivePhotoHolder = holder;
            mReceivePhotoLayout = layout;
        }
    }
}
