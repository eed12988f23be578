/*
 * Shows the user's chat conversations as a list and reacts to events reported by a ChatListVM.
 * init() sets up the RecyclerView and adapter, then creates the view model with this fragment as
 * its CallBack and asks it to load the list. The CallBack methods turn each IMChat into a
 * ChatEntity before it reaches the adapter, so the adapter only ever sees ChatEntity items. An
 * adapter data observer switches between the empty hint and the list as the item count changes.
 * Incoming messages become system notifications, and the connection status toggles a network
 * banner.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.HomeActivity;
import cn.galrino.sqm.PrivateChatActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.ViewTestActivity;
import cn.galrino.sqm.databinding.FragmentChatListBinding;
import cn.galrino.sqm.model.bean.im.IMChat;
import cn.galrino.sqm.model.bean.im.IMMessage;
import cn.galrino.sqm.model.bean.rebate.ChatEntity;
import cn.galrino.sqm.ui.adapter.ChatListAdapter;
import cn.galrino.sqm.ui.adapter.OnItemClickListener;
import cn.galrino.sqm.utils.NotificationUtil;
import cn.galrino.sqm.viewmodel.ChatListVM;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends BaseFragmentV4 implements View.OnClickListener, ChatListVM.CallBack {

    private FragmentChatListBinding mBinding;
    private ChatListAdapter mAdapter;
    private ChatListVM mModel;
    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null once the fragment is
     * created this way.
     */
    public static ChatListFragment newInstance(final int sectionNumber) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the root is also kept in the inherited mRootView field.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // init() runs only once the view hierarchy exists, because it reaches into mBinding's
        // views.
        init();
    }

    @Override
    protected void init() {

        // Prepared before the view model starts, so messages delivered to onMessageReceive can be
        // posted through NotificationUtil.
        NotificationUtil.initNotificationManager(getActivity());
        // The right-hand button is hidden, so its ViewTestActivity shortcut in onClick fires only
        // if something makes it visible again.
        mBinding.btnRight.setVisibility(View.GONE);
        mBinding.btnRight.setOnClickListener(this);

        mAdapter = new ChatListAdapter();
        mBinding.rlChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rlChat.setAdapter(mAdapter);

        // The view model reports back through this fragment's CallBack methods, so the adapter
        // must already be attached to the RecyclerView before loadChatList is called.
        mModel = new ChatListVM(this);
        mModel.loadChatList();

        mAdapter.setOnItemClickListener(new OnItemClickListener<ChatEntity>() {
            @Override
            public void onItemClicked(ChatEntity item, int position) {
                Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
                // Only the chat id is passed on; the key "chatId" must match the one the chat
                // screen reads.
                intent.putExtra("chatId",item.getChatId());
                startActivity(intent);
            }
        });

        // Toggle the empty hint whenever the list content changes
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Also run for item-range inserts and removals (below), which change the count.
                if (mAdapter.getItemCount() == 0) {
                    mBinding.txEmpty.setVisibility(View.VISIBLE);
                    mBinding.rlChat.setVisibility(View.GONE);
                } else {
                    mBinding.txEmpty.setVisibility(View.GONE);
                    mBinding.rlChat.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // RecyclerView delivers range inserts and removals here rather than to onChanged,
                // so both are forwarded to rerun the empty check.
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public void onClick(final View v) {
        if (v == mBinding.btnRight) {
            startActivity(new Intent(getActivity(), ViewTestActivity.class));
        }
    }

    @Override
    public void onChatListLoad(List<? extends IMChat> source) {
        // Builds a fresh list in source order and hands it to the adapter in a single configure
        // call.
        List<ChatEntity> result = new ArrayList<>();
        for (IMChat chat : source) {
            result.add(convert(chat));
        }
        mAdapter.configure(result);
    }

    @Override
    public void onChatDelete(IMChat chat) {
        // A new ChatEntity is built for the deleted chat, so remove() receives a different object
        // from the one already in the list.
        ChatEntity item = convert(chat);
        mAdapter.remove(item);
    }

    @Override
    public void onChatUpdate(IMChat chat) {
        // The adapter and its views may only be changed on the UI thread, and the view model may
        // call this from another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatEntity item = convert(chat);
                mAdapter.addOrUpdateItem(item);
            }
        });
    }

    @Override
    public void onChatAdd(IMChat chat) {
        // Handled the same way as onChatUpdate; adding and updating both go through
        // addOrUpdateItem.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatEntity item = convert(chat);
                mAdapter.addOrUpdateItem(item);
            }
        });
    }

    @Override
    public void onMessageReceive(IMMessage message) {
        sendNotify(message);
    }

    @Override
    public void onConnChange(int status) {
        // Status 0 shows the network warning; any other value hides it.
        mBinding.tvNetwork.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies seven fields from the IMChat into a ChatEntity, the item type ChatListAdapter is
     * given throughout this fragment.
     */
    private ChatEntity convert(IMChat chat) {
        return new ChatEntity.Builder()
                .name(chat.getName())
                .avatar(chat.getAvatar())
                .lastTimestamp(chat.getLastTimestamp())
                .lastMessage(chat.getLastMessage())
                .unReadCount(chat.getUnReadCount())
                .type(chat.getType())
                .chatId(chat.getChatId())
                .build();
    }
    private void sendNotify(IMMessage message) {

        // Tapping the notification opens HomeActivity, not the specific chat; request code 0 means
        // repeated calls get back the same PendingIntent.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Posted on the channel id "chat", which must be registered for the notification to appear
        // on Android 8.0 and later. The title is fixed and the text is the message content.
        // Passing false to setFullScreenIntent asks for a heads-up alert without treating the
        // notification as high priority.
        Notification notification = new NotificationCompat.Builder(getActivity(), "chat")
                .setAutoCancel(true)
                .setContentTitle("一分猫消息")
                .setContentText(message.getContent())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.parseColor("#F00606"))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, false)
                .build();
        NotificationUtil.sentNotification(notification);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model created in init() for this view; the next view's init() creates
        // a new one.
        mModel.onDestroy();
    }
}
