/*
 * Shows a list of chat summaries and keeps it ordered so that the most recently updated chat sits
 * at the top. convert fills each row. A row shows a fixed label in place of image messages, an
 * unread badge, and either the stored avatar and name or a lookup by chat id. addOrUpdateItem and
 * remove find rows by chat id through findOne, change mDatas in place, and send the matching
 * RecyclerView notifications.
 */
package cn.galrino.sqm.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemChatBinding;
import cn.galrino.sqm.model.bean.rebate.ChatEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ChatListAdapter extends BaseAdapter<ChatEntity> {
    @Override
    public void convert(BaseViewHolder holder, ChatEntity item, int position) {
        ItemChatBinding binding= (ItemChatBinding) holder.getBinding();
        // Any last message that contains the marker "img[" is shown as a fixed placeholder label
        // instead of its raw text.
        if (item.getLastMessage().contains("img[")) {
            binding.tvLastMessage.setText("[图片]");
        } else {
            binding.tvLastMessage.setText(item.getLastMessage());
        }
        binding.tvTime.setText(TimeUtil.timeStamp2DateHuman(item.getLastTimestamp()));
        binding.tvRedDot.setText(item.getUnReadCount() + "");
        // The badge text is always set, but the badge is shown only when the unread count is above
        // zero.
        binding.tvRedDot.setVisibility(item.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        // Only when both avatar and name are empty is the row filled by UserInfoLoader, keyed by
        // chat id. Otherwise Glide loads the stored avatar and the stored name is shown.
        if (TextUtils.isEmpty(item.getAvatar()) && TextUtils.isEmpty(item.getName())) {
            UserInfoLoader.load(binding.ivAvatar.getContext(), item.getChatId(), binding.tvName, binding.ivAvatar);
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getAvatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_logo)).into(binding.ivAvatar);
            binding.tvName.setText(item.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat;
    }

    public void remove(ChatEntity entity) {
        int index = findOne(entity);
        // findOne returns -1 when no row has this chat id.
        mDatas.remove(index);
        notifyItemRemoved(index);
        // Every remaining row is rebound so that bindings which depend on position match the
        // shifted indices.
        notifyItemRangeChanged(0,mDatas.size());
    }

    public void addOrUpdateItem(ChatEntity entity) {
        int index = findOne(entity);
        if (index < 0) {
            mDatas.add(0, entity);
            notifyItemInserted(0);
        } else if (mDatas.get(index).getLastTimestamp() == entity.getLastTimestamp()) {
            mDatas.set(index, entity);
            notifyItemChanged(index);
        } else if (index == 0) {
            mDatas.set(0, entity);
            notifyItemChanged(0);
        } else {
            // A newer message for a lower row moves it to the top. For example, a chat at index 3
            // is removed and reinserted at 0, so rows 0 to 3 shift and the range change covers 4
            // rows.
            mDatas.remove(index);
            mDatas.add(0, entity);
            notifyItemRangeChanged(0, index + 1);
        }
    }

    private int findOne(ChatEntity chat) {
        // Linear scan comparing chat ids with equals. It returns the first match, or -1 when none
        // is found.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getChatId().equals(chat.getChatId())) {
                return i;
            }
        }
        return -1;
    }
}
