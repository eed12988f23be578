/*
 * Backs one conversation screen for chatId. setUp registers for bus events, shows cached user
 * info, marks the chat as current and clears its unread count. onDestroy reverses this and
 * disposes any pending load, so the two calls bracket the screen's life. Incoming MessageEvents
 * and loaded history go through convert into IMessage objects for the callback. Sending delegates
 * to ChatModel with text or image-tagged content.
 */
package cn.galrino.sqm.viewmodel

import androidx.lifecycle.ViewModel

import cn.galrino.base.util.TimeUtil
import cn.galrino.sqm.common.rxbus.RxBus
import cn.galrino.sqm.entity.chat.DefaultUser
import cn.galrino.sqm.entity.chat.MyMessage
import cn.galrino.sqm.event.ImUserInfoUpdateEvent
import cn.galrino.sqm.event.MessageEvent
import cn.galrino.sqm.model.bean.im.IMMessage
import cn.galrino.sqm.model.bean.im.ImUser
import cn.galrino.sqm.utils.MessageUtil
import cn.jiguang.imui.commons.models.IMessage

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatVM(var chatId: String, var callback: CallBack) : ViewModel() {
    var messageList: MutableList<MyMessage> = ArrayList()
    /**
     * Holds the merged load subscription so that a new load, or onDestroy, cancels the previous
     * one.
     */
    private var loadDisposable: Disposable? = null

    fun setUp() {
        RxBus.getInstance().registerRxBus(this)

        // Nothing is pushed if ChatModel has no info for this chat yet; a later
        // ImUserInfoUpdateEvent can still deliver it.
        val userInfo = ChatModel.getInstance().getUserInfoForce(chatId)
        if (userInfo != null) {
            callback.onUserInfoLoaded(userInfo)
        }

        ChatModel.getInstance().setCurrentChat(chatId)
        ChatModel.getInstance().clearUnReadStatus(chatId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(t: MessageEvent) {
        val message = convert(t.message)
        // The two checks are independent: a message both from and to chatId fires both callbacks.
        if (t.message.fromId == chatId) {
            callback.onMsgReceive(message)
        }
        if (t.message.toId == chatId) {
            callback.onMsgSend(message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(t: ImUserInfoUpdateEvent) {
        callback.onUserInfoLoaded(t.getUser())
    }

    fun onDestroy() {
        RxBus.getInstance().unregisterRxBus(this)
        loadDisposable?.dispose()
        ChatModel.getInstance().setCurrentChat(null)
    }

    interface CallBack {
        fun onUserInfoLoaded(userInfo: ImUser)
        fun onMsgSend(message: IMessage)
        fun onMsgReceive(message: IMessage)
        fun onMsgLoaded(list: List<IMessage>)
    }

    fun convert(message: IMMessage): IMessage {
        // A message from chatId is shown as received; every other message is shown as sent.
        val isFromOther = message.fromId == chatId
        val type: Int = MessageUtil.getType(message, message.toId == chatId)
        val status: IMessage.MessageStatus =
            if (isFromOther) IMessage.MessageStatus.RECEIVE_SUCCEED else IMessage.MessageStatus.SEND_SUCCEED

        val myMessage = MyMessage(type).apply {
            messageStatus = status
        }
        // Image types get the image URL parsed from content; all other types get the content as
        // text with emoji replaced.
        if (type != IMessage.MessageType.SEND_IMAGE.ordinal && type != IMessage.MessageType.RECEIVE_IMAGE.ordinal) {
            myMessage.text = MessageUtil.replaceEmoji(message.content)
        } else {
            myMessage.contentFile = MessageUtil.getImgUrl(message.content)
        }
        // sendTime and fromId must be non-null, or the !! operators throw.
        myMessage.timeString = TimeUtil.timeStamp2DateTimeHuman(message.sendTime!!)

        val user = ChatModel.getInstance().loadUserInfo(message.fromId!!)
        if (user != null) {
            myMessage.user = DefaultUser(message.fromId, user.name, user.avatar)
        } else {
            // An unknown sender still gets a user, with empty name and avatar.
            myMessage.user = DefaultUser(message.fromId, "", "")
        }
        return myMessage
    }

    /**
     * The cache, local database and server sources are merged, and each emission reaches
     * onMsgLoaded separately, so the view may first get messageList and later the converted local
     * list. The server source never emits.
     */
    fun loadMessageList(page: Int) {//TODO 分页
        //加载缓存
        val observableCache: Observable<MutableList<MyMessage>> =
            Observable.create { t ->
                t.onNext(messageList)
            }
        //加载本地数据库
        val observableLocal: Observable<List<IMessage>>? =
            ChatModel.getInstance().loadMessageLocal(chatId)
                ?.map { t ->
                    t.map { convert(it) }
                }

        //服务器数据(暂未实现)
        val observableServer: Observable<List<IMessage>> = Observable.create {}


        loadDisposable?.dispose()
        loadDisposable = Observable.merge<List<IMessage>>(observableCache, observableLocal, observableServer)
            .subscribe { t -> callback.onMsgLoaded(t) }

    }

    fun sendTxtMessage(content: String) {
        ChatModel.getInstance().sendMessage(chatId, content)
    }

    fun sendPicMessage(imgUrl: String?) {
        // Image messages go as content in the form img[url]; a null url is concatenated as the
        // text null.
        val content = "img[" + imgUrl + "]"
        ChatModel.getInstance().sendMessage(chatId, content)
    }

}
