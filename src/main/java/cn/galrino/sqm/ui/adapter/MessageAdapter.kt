/*
 * Shows chat messages in a RecyclerView through data binding. getItemViewType picks a right- or
 * left-side layout from isMine, onCreateViewHolder inflates that layout id directly, and
 * onBindViewHolder sets the message, its position and a click listener as binding variables.
 * Picture clicks raised by the layout are forwarded to the listener given to the constructor.
 */
package cn.galrino.sqm.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import cn.galrino.sqm.BR
import cn.galrino.sqm.R
import cn.galrino.sqm.entity.chat.MessageEntity

class MessageAdapter( var items: List<MessageEntity>,
                      private val onItemClickListener: EventListener
)  : RecyclerView.Adapter<MessageAdapter.BindingHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is passed to
        // inflate unchanged.
        return BindingHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.bindData(items[position], position)
        // A new forwarding listener is created on every bind, and it only passes calls on to
        // onItemClickListener.
        holder.binding.setVariable(BR.eventListener, object : EventListener {
            override fun onPicClick(item: MessageEntity, position: Int) {
                onItemClickListener.onPicClick(item, position)
            }
        })



    }
    override fun getItemCount(): Int {
        return items.size
    }
    // 以布局资源 id 作为 viewType，区分自己发送和对方发送的消息
    override fun getItemViewType(position: Int) =
        when (items[position].isMine) {
            true -> R.layout.item_msg_right
            else -> R.layout.item_msg_left
        }

    class BindingHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: MessageEntity, position: Int) {
            // The variable ids come from the generated BR class. Both item layouts must declare
            // sqmMsg, position and eventListener, or setVariable has no effect on them.
            binding.setVariable(BR.sqmMsg,item)
            binding.setVariable(BR.position,position)
        }
    }
    interface EventListener {
        fun onPicClick(item: MessageEntity, position: Int)
    }



}
