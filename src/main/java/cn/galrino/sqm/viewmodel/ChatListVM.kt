/*
 * Backs a chat-list screen: the callback constructor subscribes this object to RxBus and to
 * UserManager user-info updates, then logs into the IM service. Login fetches a token, then
 * requests the user's own IM info. On success it loads the chat list, registers push with the
 * user's own id and starts the websocket. A 401 error starts a bounded retry. Bus events for
 * chats, connection status, messages and logout become CallBack calls on the main thread.
 * onDestroy undoes both registrations, and callback must be set before any event or login result
 * reaches it.
 */
package cn.galrino.sqm.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.galrino.sqm.common.rxbus.RxBus
import cn.galrino.sqm.event.ChatEvent
import cn.galrino.sqm.event.ImConnEvent
import cn.galrino.sqm.event.LogoutEvent
import cn.galrino.sqm.event.MessageEvent
import cn.galrino.sqm.model.UserManager
import cn.galrino.sqm.model.bean.im.IMChat
import cn.galrino.sqm.model.bean.im.IMMessage
import cn.galrino.sqm.model.request.ApiError

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatListVM : UserManager.UserInfoCallback {


    /**
     * Runs whenever UserManager reports new user info, so a login that stopped early because no
     * detail was loaded yet gets another attempt.
     */
    override fun onUserInfoUpdate() {
        login()
    }

    /**
     * Only retryLogin increments this and nothing shown resets it, so 401 retries are capped over
     * the whole life of the object.
     */
    var retryTimes = 0

    constructor()

    constructor(callback: CallBack) : this() {
        this.callback = callback
        registerEvents()
        login()
    }


    private fun login() {
        // With no user detail loaded, login does nothing and waits for onUserInfoUpdate.
        if (UserManager.getInstance().userInfoDetail == null) return
        val imUsername: String? = UserManager.getInstance().userInfoDetail.imUsername
        val imPassword: String? = UserManager.getInstance().userInfoDetail.imPassword

        // An empty or null IM username reports connection status 1 and never contacts the server.
        if (TextUtils.isEmpty(imUsername)) {
            callback.onConnChange(1)
            return
        }
        // Both observables are built up front, but getMyInfo is only subscribed inside flatMap, so
        // it runs after a token arrives.
        val fetchToken = ChatModel.getInstance().fetchToken(imUsername!!, imPassword!!)
        val getMyInfo = ChatModel.getInstance().getMyInfo()

            fetchToken.doOnNext { t: String -> Log.i("ChatListVM", "获取到了token") }
                .flatMap {
                    Log.i("ChatListVM", "通过token去请求自己的信息")
                    getMyInfo
                }
                .subscribe({ t ->
                    Log.i("ChatListVM", "获取到自己的信息，注册小米推送成功")
                    loadChatList()
                    ChatModel.getInstance().registerMiPush(t.id)
                    ChatModel.getInstance().initWs()
                }, { t ->
                    Log.e("ChatListVM", t.toString())

                    // Only a 401 ApiError retries; any other error is just logged.
                    if (t is ApiError) {
                        if (t.code == 401) {
                            Log.e("ChatVM", "授权失败，accessToken失效")
                            retryLogin()
                        }
                    }
                })

    }

    /**
     * The check comes before login, so calls made while the count is 0, 1 and 2 each log in again;
     * a fourth call returns at once.
     */
    fun retryLogin() {
        Log.e("ChatListVM", "retryLogin: $retryTimes 次")
        if (retryTimes >= 3)
            return
        login()
        retryTimes++
    }

    interface CallBack {
        fun onConnChange(status: Int)

        fun onChatListLoad(source: List<IMChat>)

        fun onChatUpdate(chat: IMChat)

        fun onChatAdd(chat: IMChat)

        fun onChatDelete(chat: IMChat)

        fun onMessageReceive(message: IMMessage)
    }

    lateinit var callback: CallBack

    /**
     * Must be paired with onDestroy, which removes the same two registrations.
     */
    fun registerEvents() {
        RxBus.getInstance().registerRxBus(this)
        UserManager.getInstance().postCallback(this)
    }

    fun loadChatList() {
        // Each emitted list is passed to the callback unchanged.
        ChatModel.getInstance().loadChatList().subscribe { t -> callback.onChatListLoad(t) }
    }

    fun onChatEvent(t: ChatEvent) {
        // opt 0 adds, 1 updates and 2 deletes a chat; any other value is ignored.
        when (t.opt) {
            0 -> callback.onChatAdd(t.chat)
            1 -> {
                //不处理自己给自己发消息，产生的事件
                if (t.chat.chatId == UserManager.getInstance().userInfoIM.id) {
                    return
                }
                // Passes the cached chat, not the event's copy; a chat not in the cache (e.g. the
                // info of a user without a chat) changes no row.
                ChatModel.getInstance().mCache.getChat(t.chat.chatId!!)?.let { callback.onChatUpdate(it) }
            }
            2 -> callback.onChatDelete(t.chat)
        }
    }

    /**
     * Order matters: ChatModel logs out and the IM user cache is cleared first, then the view gets
     * whatever chat list remains in mCache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: LogoutEvent) {
        ChatModel.getInstance().logout()
        UserManager.getInstance().clearCacheIM()
        callback.onChatListLoad(ChatModel.getInstance().mCache.chatList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(t: ChatEvent) {
        onChatEvent(t)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: ImConnEvent) {
        callback.onConnChange(event.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(t: MessageEvent) {
        val fromId = t.message.fromId
        val toId = t.message.toId

        // Notifies only for messages outside the open chat and not sent by this user: with chat A
        // open, a message from B notifies, but one from A or from self does not.
        if (ChatModel.getInstance().mCurrentChatId != fromId) {
            //接收到的消息不是自己发的
            if (fromId != UserManager.getInstance().userInfoIM.id)
                callback.onMessageReceive(t.message)
        }
    }


    fun onDestroy() {
        RxBus.getInstance().unregisterRxBus(this)
        UserManager.getInstance().removeCallback(this)
    }
}
