/*
 * Keeps the IM layer's in-memory state: the list of chats and a user-info LRU capped at 100
 * entries. Chats are matched by chatId with TextUtils.equals, which also treats two nulls as
 * equal.
 */
package cn.galrino.sqm.viewmodel

import android.text.TextUtils
import android.util.LruCache

import cn.galrino.sqm.database.Service.UserInfoSvc
import cn.galrino.sqm.model.bean.im.IMChat
import cn.galrino.sqm.model.bean.im.ImUser

class IMCache {

    /**
     * 与自己有关的列表
     */
    val chatList: MutableList<IMChat> = ArrayList()

    /**
     * 所有的曾经展示过出现过的用户信息
     */
    private val userCache = LruCache<String, ImUser>(100)
    /**
     * 用户信息相关操作
     */
    var userInfoSvc: UserInfoSvc = UserInfoSvc()


    /**
     * Copies only avatar and name into the first matching chat; if there is no match, nothing
     * changes.
     */
    fun updateChatInfo(ownerId: String, chat: IMChat) {
        for (c in chatList) {
            if (TextUtils.equals(c.chatId, chat.chatId)) {
                c.avatar = chat.avatar
                c.name = chat.name
                break
            }
        }
    }

    /**
     * A match is removed and the new object is appended, so an updated chat moves to the end. It
     * returns 1 for an update and 0 for a new chat.
     */
    fun addOrUpdateChat(chat: IMChat): Int {
        val iterator = chatList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (TextUtils.equals(next.chatId, chat.chatId)) {
                iterator.remove()
                chatList.add(chat)
                return 1
            }
        }
        chatList.add(chat)

        return 0
    }

    fun getUserInfo(id: String): ImUser? {
        return userCache[id]
    }

    fun addOrUpdateUserInfo(id: String, user: ImUser) {
        userCache.put(id, user)
    }

    fun getChat(chatId: String): IMChat? {
        for (chat in chatList) {
            if (TextUtils.equals(chat.chatId, chatId))
                return chat
        }
        return null
    }


    /**
     * Empties only the chat list; cached user info stays.
     */
    fun clear() {
        chatList.clear()
    }

}
