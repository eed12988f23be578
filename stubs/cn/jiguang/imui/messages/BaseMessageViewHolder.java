/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.messages.BaseMessageViewHolder), which no registry
 * serves. The base of the chat rows; MsgListAdapter fills the two listener fields before each
 * onBind.
 */
package cn.jiguang.imui.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息列表的 ViewHolder 基类
 */
public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

    protected MsgListAdapter.OnMsgClickListener<MESSAGE> mMsgClickListener;
    protected MsgListAdapter.OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(MESSAGE message);
}
