/*
 * Stores conversation summaries in t_chat under an owner id. It can page through them newest
 * first, fetch one by chat_id, insert them in batches, and update counters or display fields.
 * addOrUpdateChat first reads through queryChat, then either inserts the chat or raises its stored
 * unread count by one before updating. Each write runs in its own transaction, and reads use the
 * readable database of the helper built when the service is constructed.
 */
package cn.galrino.sqm.database.Service

import android.content.ContentValues

import cn.galrino.sqm.JHApplicationLike
import cn.galrino.sqm.database.DbConstant
import cn.galrino.sqm.database.JHSqliteHelper
import cn.galrino.sqm.model.bean.im.IMChat

class ChatSvc{

    /**
     * Built once per ChatSvc from the application context in init.
     */
    private var helper: JHSqliteHelper

    init {
        val appContext = JHApplicationLike.getInstance().getApplicationContext()
        helper = JHSqliteHelper(appContext)
    }

    /**
     * Keeps rows whose owner_id equals id, sorted by last_timestamp descending. pageNum counts
     * from zero and the limit is "offset,count": pageNum 2 with pageSize 20 gives "40,20", which
     * is rows 41–60. Returns an empty list when nothing matches.
     */
    fun queryChatList(id: String,pageNum: Int,pageSize: Int):MutableList<IMChat> {
        var chatList = mutableListOf<IMChat>()

        val db = helper.readableDatabase


        val cursor = db.query(DbConstant.Chat.TABLE_NAME ,
            arrayOf(
                DbConstant.Chat.COLUMN_CHAT_ID,
                DbConstant.Chat.COLUMN_AVATAR,
                DbConstant.Chat.COLUMN_NAME,
                DbConstant.Chat.COLUMN_TYPE,
                DbConstant.Chat.COLUMN_UNREAD_COUNT,
                DbConstant.Chat.COLUMN_LAST_MESSAGE,
                DbConstant.Chat.COLUMN_LAST_TIMESTAMP),

            "${DbConstant.Chat.COLUMN_OWNER_ID}=?",
            arrayOf(id),
            null,
            null,
            "${DbConstant.Chat.COLUMN_LAST_TIMESTAMP} desc",
            "${pageNum * pageSize},$pageSize")

        // Columns are looked up by name. A NULL text column yields a null string, while a NULL
        // unread_count or last_timestamp reads as 0.
        while(cursor.moveToNext()){
            val chat = IMChat()
            chat.chatId = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_CHAT_ID))
            chat.avatar = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_AVATAR))
            chat.name = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_NAME))
            chat.type = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_TYPE))
            chat.unReadCount = cursor.getInt(cursor.getColumnIndex(DbConstant.Chat.COLUMN_UNREAD_COUNT))
            chat.lastMessage = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_LAST_MESSAGE))
            chat.lastTimestamp = cursor.getLong(cursor.getColumnIndex(DbConstant.Chat.COLUMN_LAST_TIMESTAMP))

            chatList.add(chat)
        }
        cursor.close()
        // Of the methods here, this is the one that closes the database it obtained.
        db.close()

        return chatList

    }

    /**
     * Matches on chat_id alone, without owner_id, and returns null when no row is found. At most
     * one row can match, since chat_id is the primary key.
     */
    fun queryChat(chatId: String): IMChat? {
        var chat: IMChat? = null

        val db = helper.readableDatabase
        var cursor = db.query(DbConstant.Chat.TABLE_NAME ,
                              arrayOf(
                                  DbConstant.Chat.COLUMN_CHAT_ID,
                                  DbConstant.Chat.COLUMN_AVATAR,
                                  DbConstant.Chat.COLUMN_NAME,
                                  DbConstant.Chat.COLUMN_TYPE,
                                  DbConstant.Chat.COLUMN_UNREAD_COUNT,
                                  DbConstant.Chat.COLUMN_LAST_MESSAGE,
                                  DbConstant.Chat.COLUMN_LAST_TIMESTAMP),
                             "${DbConstant.Chat.COLUMN_CHAT_ID}=?",
                             arrayOf(chatId),
                             null,
                             null,
                             null,
                             null)

        if(cursor.moveToNext()){
            chat = IMChat()
            chat.chatId = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_CHAT_ID))
            chat.avatar = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_AVATAR))
            chat.name = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_NAME))
            chat.type = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_TYPE))
            chat.unReadCount = cursor.getInt(cursor.getColumnIndex(DbConstant.Chat.COLUMN_UNREAD_COUNT))
            chat.lastMessage = cursor.getString(cursor.getColumnIndex(DbConstant.Chat.COLUMN_LAST_MESSAGE))
            chat.lastTimestamp = cursor.getLong(cursor.getColumnIndex(DbConstant.Chat.COLUMN_LAST_TIMESTAMP))
        }
        cursor.close()

        return chat
    }

    fun addOrUpdateChat(id: String,chat: IMChat){
        // chatId must be non-null; the !! throws NullPointerException otherwise.
        val stored = queryChat(chat.chatId!!)
        if (stored == null) {
            addChat(id,chat)
        }else{
            // Replaces the caller's unread count on the passed object: a stored 3 is written as 4.
            chat.unReadCount = stored.unReadCount + 1
            updateChat(id,chat)
        }
    }

    /**
     * unread_count is always written. last_message is written only when non-null and
     * last_timestamp only when above 0, so a chat with timestamp 0 keeps the stored time. The row
     * must match both chat_id and owner id; when none matches, nothing changes and nothing is
     * inserted.
     */
    fun updateChat(id: String,chat: IMChat){
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(DbConstant.Chat.COLUMN_UNREAD_COUNT, chat.unReadCount)
            if(chat.lastMessage != null){
                values.put(DbConstant.Chat.COLUMN_LAST_MESSAGE, chat.lastMessage)
            }
            if(chat.lastTimestamp > 0){
                values.put(DbConstant.Chat.COLUMN_LAST_TIMESTAMP, chat.lastTimestamp)
            }


            db.update(
                DbConstant.Chat.TABLE_NAME, values, "${DbConstant.Chat.COLUMN_CHAT_ID}=? and ${DbConstant.Chat.COLUMN_OWNER_ID}=?", arrayOf(chat.chatId,id)
            )
            values.clear()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * chat_id is set to the same value the where clause matches. Avatar and name are written only
     * when non-null, and unread count, last message and timestamp are left as they are.
     */
    fun updateChatInfo(id: String,chat:IMChat){
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(DbConstant.Chat.COLUMN_CHAT_ID, chat.chatId)
            if(chat.avatar != null){
                values.put(DbConstant.Chat.COLUMN_AVATAR, chat.avatar)
            }
            if(chat.name != null){
                values.put(DbConstant.Chat.COLUMN_NAME, chat.name)
            }

            db.update(
                DbConstant.Chat.TABLE_NAME, values, "${DbConstant.Chat.COLUMN_CHAT_ID}=? and ${DbConstant.Chat.COLUMN_OWNER_ID}=?", arrayOf(chat.chatId,id)
            )
            values.clear()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun addChat(id: String,chat: IMChat) {
        insertChatBatch(id,listOf(chat))
    }

    fun addChatList(id: String,list: List<IMChat>) {
        insertChatBatch(id,list)
    }

    /**
     * One ContentValues is reused and cleared after each insert so that no column carries over to
     * the next chat. Every field is written, nulls included. A chat_id conflict makes insert
     * return -1 and the loop goes on. An exception escaping before setTransactionSuccessful rolls
     * back the whole batch when endTransaction runs.
     */
    private fun insertChatBatch(id: String,chatList: List<IMChat>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            for (chat in chatList) {
                values.put(DbConstant.Chat.COLUMN_CHAT_ID, chat.chatId)
                values.put(DbConstant.Chat.COLUMN_TYPE, chat.type)
                values.put(DbConstant.Chat.COLUMN_AVATAR, chat.avatar)
                values.put(DbConstant.Chat.COLUMN_NAME, chat.name)
                values.put(DbConstant.Chat.COLUMN_UNREAD_COUNT, chat.unReadCount)
                values.put(DbConstant.Chat.COLUMN_LAST_MESSAGE, chat.lastMessage)
                values.put(DbConstant.Chat.COLUMN_LAST_TIMESTAMP, chat.lastTimestamp)
                values.put(DbConstant.Chat.COLUMN_OWNER_ID, id)
                db.insert(DbConstant.Chat.TABLE_NAME, null, values)
                values.clear()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
