/*
 * ChatModel is one shared object that ties a live IM connection (ChatManager), an in-memory cache
 * (IMCache), local database services and ApiService network calls together. It hands results to
 * callers as RxJava Observables and announces changes on RxBus. Incoming messages arrive through
 * the MessageListener callbacks, are stored, fold into the chat list and are posted as events;
 * outgoing messages take a similar path from sendMessage. Most methods read UserManager's
 * userInfoIM id without a null check, so the IM user should be loaded (for example through
 * getMyInfo) before they run.
 */
package cn.galrino.sqm.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.galrino.base.util.TimeUtil
import cn.galrino.sqm.JHApplicationLike
import cn.galrino.sqm.common.rxbus.RxBus
import cn.galrino.sqm.database.Service.ChatSvc
import cn.galrino.sqm.database.Service.MessageSvc
import cn.galrino.sqm.database.Service.UserInfoSvc
import cn.galrino.sqm.event.ChatEvent
import cn.galrino.sqm.event.ImConnEvent
import cn.galrino.sqm.event.ImUserInfoUpdateEvent
import cn.galrino.sqm.event.MessageEvent
import cn.galrino.sqm.model.UserManager
import cn.galrino.sqm.model.bean.AccessToken
import cn.galrino.sqm.model.bean.im.IMChat
import cn.galrino.sqm.model.bean.im.IMMessage
import cn.galrino.sqm.model.bean.im.IMPack
import cn.galrino.sqm.model.bean.im.ImGroup
import cn.galrino.sqm.model.bean.im.ImUser
import cn.galrino.sqm.model.request.ApiError
import cn.galrino.sqm.model.request.ApiRequest
import cn.galrino.sqm.model.request.ApiService

import com.xiaomi.mipush.sdk.MiPushClient

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** The Kotlin callers' spelling of the singleton (Java reaches it as ChatModel.Companion.getInstance()). */
fun ChatModel.Companion.getInstance(): ChatModel = ChatModel.instance

class ChatModel : ChatManager.MessageListener{

    /**
     * Owns the socket; reset by logout and reconnected by initWs.
     */
    var mChatManager: ChatManager = ChatManager()
    val mCache = IMCache()

    companion object {
        // Every caller shares this one instance, so the cache, services and connection are global
        // to the app.
        val instance: ChatModel = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = ChatModel()
    }

    fun initWs() {
        // Registers this model as the listener, so onMessage, onClosed and onConnected below
        // receive the connection's callbacks.
        mChatManager.connect(this)
    }

    fun logout() {
        // Push aliases are removed first, then cached chats and users are dropped, then the
        // connection is reset.
        unRegisterMiPush()

        mCache.clear()
        mChatManager.reset()
    }

    fun getMyInfo() : Observable<ImUser> {
        // Emits once on success after storing the user in UserManager; on error it clears
        // UserManager's IM data and fails. It never completes.
        return Observable.create { e ->
            ApiService.getInstance().fetchMyInfoIM().enqueue(object : ApiRequest.Callback<ImUser> {
                override fun onResponse(response: ImUser) {
                    Log.i("ChatModel", response.toString())
                    UserManager.getInstance().updateIMUserInfo(response)
                    e.onNext(response)
                }

                override fun onErrorResponse(error: ApiError?) {
                    Log.e("ChatModel", error.toString())
                    UserManager.getInstance().clearCacheIM()
                    e.onError(error)
                }
            })
        }
    }

    var chatSvc = ChatSvc()
    fun loadChatList(): Observable<List<IMChat>> {
        // The merge emits the cached list first (possibly empty), then the list reloaded from the
        // database; neither source completes.
        val memory = Observable.create<List<IMChat>> { e -> e.onNext(mCache.chatList) }
        val database = Observable.create<List<IMChat>> { e ->
            UserManager.getInstance().userInfoIM?: return@create

            val list = chatSvc.queryChatList(UserManager.getInstance().userInfoIM.id, 0, 100)
            mCache.chatList.clear()
            mCache.chatList.addAll(list)

            e.onNext(mCache.chatList)
        }

        return Observable.merge(memory, database)
    }

    var messageSvc = MessageSvc()
    fun loadMessageLocal(chatId: String): Observable<List<IMMessage>> {
        // Runs the query on whichever thread subscribes and emits a single list without
        // completing.
        return Observable.create { e -> e.onNext(messageSvc.queryMessageList(chatId, UserManager.getInstance().userInfoIM.id, 0, 100)) }
    }

    fun loadFriends(): Observable<List<ImGroup>> {
        return Observable.create { e ->
            ApiService.getInstance().fetchFriends()
                .enqueue(object : ApiRequest.Callback<List<ImGroup>> {
                    override fun onResponse(response: List<ImGroup>) {
                        Log.i("ChatModel", response.toString())
                        e.onNext(response)
                    }

                    override fun onErrorResponse(error: ApiError?) {
                        Log.e("ChatModel", error.toString())
                        e.onError(error)
                    }
                })
        }
    }

    var userInfoSvc = UserInfoSvc()
    fun loadUserInfo(id: String): ImUser? {
        // Reads memory only; use getUserInfoForce to fill a miss.
        return mCache.getUserInfo(id)
    }

    // Returns the cached user; otherwise loads it in the background (database first, then network) and returns null.
    fun getUserInfoForce(id: String): ImUser? {
        val user = mCache.getUserInfo(id)
        user?.let {
            return user
        }

        val local = Observable.create<ImUser> { e ->
            val infoBean = userInfoSvc.queryUserInfo(id)
            // A database hit is cached and emitted; a miss completes so concat moves on to the
            // network source.
            infoBean?.let {
                mCache.addOrUpdateUserInfo(id, it)
                e.onNext(it)
            }?: e.onComplete()
        }

        val network = Observable.create<ImUser> { e ->
            ApiService.getInstance().fetchImUser(id)
                    .enqueue(object : ApiRequest.Callback<ImUser> {
                        override fun onResponse(response: ImUser) {
                            Log.i("UserInfoCache", response.toString())
                            mCache.addOrUpdateUserInfo(id, response)
                            // A network result is written to both the memory cache and the
                            // database, so the next lookup is served locally.
                            userInfoSvc.addOrUpdateUser(id, response)

                            e.onNext(response)
                        }

                        override fun onErrorResponse(error: ApiError?) {
                            Log.e("UserInfoCache", error.toString())
                            e.onError(error)
                        }
                    })
        }

        // firstElement ends the chain after the first user from either source, which matters
        // because neither source completes after emitting.
        Observable.concat(local, network).firstElement()
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    Log.i("UserInfoCache","获取成功：" + t.name)
                    // Builds a partial chat holding only name, avatar and chatId, so the stored
                    // and cached chat entries gain the user's display info.
                    val chat = IMChat()
                    chat.name = t.name
                    chat.avatar = t.avatar
                    chat.chatId = t.id
                    chatSvc.updateChatInfo(UserManager.getInstance().userInfoIM.id, chat)
                    mCache.updateChatInfo(id, chat)
                    // ChatEvent is posted with 1, the same code clearUnReadStatus uses, followed
                    // by an ImUserInfoUpdateEvent carrying the user.
                    RxBus.getInstance().post(ChatEvent(chat, 1))

                    val userEvent = ImUserInfoUpdateEvent()
                    userEvent.user = t
                    RxBus.getInstance().post(userEvent)
                }, { throwable -> Log.i("UserInfoCache", "最终获取的数据来源throwable ===== " + throwable.message)})

        return null
    }

    fun fetchToken(username: String, password: String): Observable<String> {
        return Observable.create { e ->
            if (!TextUtils.isEmpty(UserManager.getInstance().imAccessToken)) {
                e.onNext(UserManager.getInstance().imAccessToken)
            } else {
                ApiService.getInstance().loginIM(username, password)
                        .enqueue(object : ApiRequest.Callback<AccessToken> {
                            override fun onResponse(response: AccessToken) {
                                // The token is saved before emitting, so later calls take the
                                // cached branch.
                                UserManager.getInstance().imAccessToken = response.accessToken
                                e.onNext(response.accessToken)
                                Log.i("ChatModel", response.toString())
                            }

                            override fun onErrorResponse(error: ApiError?) {
                                Log.e("ChatModel", error.toString())
                                e.onError(error)
                            }
                        })
            }
        }
    }

    fun registerMiPush(id: String) {
        // The IM user's id becomes this device's push alias.
        MiPushClient.setAlias(JHApplicationLike.getInstance(), id, null)
    }

    private fun unRegisterMiPush() {
        // Every alias registered on this device is unset, not only the one passed to
        // registerMiPush.
        val list = MiPushClient.getAllAlias(JHApplicationLike.getInstance())
        for (alias in list) {
            MiPushClient.unsetAlias(JHApplicationLike.getInstance(), alias, null)
        }
    }

    var mCurrentChatId: String? = null
    fun setCurrentChat(chatId: String?) {
        mCurrentChatId = chatId
    }

    /**
     * Keys the chat by the sender's id with an unread count of 1; for example a message "hi" from
     * u1 becomes chat u1 with lastMessage "hi". The !! on sendTime throws if the message has no
     * timestamp.
     */
    private fun addOrUpdateChat(msg: IMMessage) {
        val chat = IMChat()
        chat.ownerId = UserManager.getInstance().userInfoIM.id
        chat.lastTimestamp = msg.sendTime!!
        chat.chatId = msg.fromId
        chat.lastMessage = msg.content
        chat.type = msg.type.toString()
        chat.unReadCount = 1

        // The cache reports which operation it performed, and that code is passed on as the
        // ChatEvent type.
        val opt = mCache.addOrUpdateChat(chat)
        chatSvc.addOrUpdateChat(UserManager.getInstance().userInfoIM.id, chat)

        val event = ChatEvent(chat, opt)
        RxBus.getInstance().post(event)
    }

    override fun onMessage(pack: IMPack) {
        val msg = IMMessage()
        // The !! on pack.message throws when a pack arrives without a message body.
        msg.toId = pack.message!!.id
        msg.fromId = pack.message!!.fromid
        msg.content = pack.message!!.content
        msg.type = pack.message!!.type
        msg.sendTime = pack.message!!.timestamp

        // The message is saved before the chat list update and the MessageEvent, so subscribers
        // reacting to either event can find it in the database.
        messageSvc.addMessage(UserManager.getInstance().userInfoIM.id, msg)

        addOrUpdateChat(msg)

        val event = MessageEvent()
        event.message = msg
        RxBus.getInstance().post(event)
    }

    override fun onClosed() {
        var event = ImConnEvent()
        // Status 0 means disconnected; onConnected posts 1.
        event.status = 0
        RxBus.getInstance().post(event)
    }

    override fun onConnected() {
        var event = ImConnEvent()
        event.status = 1
        RxBus.getInstance().post(event)
    }

    fun sendMessage(chatId: String, content: String) {
        val msg = IMMessage()
        msg.toId = chatId
        msg.fromId = UserManager.getInstance().userInfoIM.id
        msg.content = content
        // Outgoing messages use type 0 and the current time as sendTime.
        msg.type = 0
        msg.sendTime = TimeUtil.now().time

        // The message is sent over the socket first, then saved and announced locally.
        mChatManager.sendMessage(chatId, content)

        messageSvc.addMessage(UserManager.getInstance().userInfoIM.id, msg)

        val event = MessageEvent()
        event.message = msg
        RxBus.getInstance().post(event)
    }

    fun clearUnReadStatus(chatId: String) {
        var chat = IMChat()
        chat.chatId = chatId
        chat.unReadCount = 0

        // The update carries only chatId and unReadCount 0, the one field being reset.
        chatSvc.updateChat(UserManager.getInstance().userInfoIM.id, chat)

        val cached = mCache.getChat(chatId)
        cached?.let { it.unReadCount = 0}
        // Posted only for a chat in the memory cache.
        cached?.let { RxBus.getInstance().post(ChatEvent(it, 1)) }
    }
}
