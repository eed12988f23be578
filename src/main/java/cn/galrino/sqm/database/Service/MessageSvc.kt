/*
 * Stores chat messages in t_message, each tagged with the owner id given on insert, and pages
 * through one conversation newest first. A conversation here means every message sent from chatId
 * or to chatId that is stored under the owner. Inserts run as a batch inside one transaction, and
 * single-message adds go through the same batch path.
 */
package cn.galrino.sqm.database.Service

import android.content.ContentValues

import cn.galrino.sqm.JHApplicationLike
import cn.galrino.sqm.database.DbConstant
import cn.galrino.sqm.database.JHSqliteHelper
import cn.galrino.sqm.model.bean.im.IMMessage

class MessageSvc{

    private var helper: JHSqliteHelper

    init {
        val appContext = JHApplicationLike.getInstance().getApplicationContext()
        helper = JHSqliteHelper(appContext)
    }

    /**
     * 搜索消息
     * @param chatId 会话ID
     * @param ownerId 当前登录者ID
     */
    fun queryMessageList(chatId: String,ownerId:String,pageNum: Int,pageSize: Int): MutableList<IMMessage> {
        val db = helper.readableDatabase

        // pageNum counts from zero: pageNum 1 with pageSize 20 gives "20,20", which skips the
        // newest 20 messages.
        var limit = "${pageNum * pageSize},$pageSize"

        // Matches rows where from_id or to_id equals chatId, each paired with owner_id. The id
        // column is not selected, so the returned messages carry no row id. Results are sorted by
        // send_time descending, so the list runs newest first.
        val cursor = db.query(DbConstant.Message.TABLE_NAME ,
            arrayOf(
                DbConstant.Message.COLUMN_TO_ID,
                DbConstant.Message.COLUMN_FROM_ID,
                DbConstant.Message.COLUMN_CONTENT,
                DbConstant.Message.COLUMN_TYPE,
                DbConstant.Message.COLUMN_READ_STATUS,
                DbConstant.Message.COLUMN_SEND_TIME),
            "(${DbConstant.Message.COLUMN_FROM_ID}=? and ${DbConstant.Message.COLUMN_OWNER_ID}=?) or (${DbConstant.Message.COLUMN_TO_ID}= ? and ${DbConstant.Message.COLUMN_OWNER_ID}=?)",
            arrayOf(chatId,ownerId,chatId,ownerId),
            null,
            null,
            "${DbConstant.Message.COLUMN_SEND_TIME} desc",
            limit)

        var msgList:MutableList<IMMessage> = mutableListOf()

        while(cursor.moveToNext()){
            val msg = IMMessage()
            msg.toId = cursor.getString(cursor.getColumnIndex(DbConstant.Message.COLUMN_TO_ID))
            msg.fromId = cursor.getString(cursor.getColumnIndex(DbConstant.Message.COLUMN_FROM_ID))
            msg.content = cursor.getString(cursor.getColumnIndex(DbConstant.Message.COLUMN_CONTENT))
            msg.type = cursor.getInt(cursor.getColumnIndex(DbConstant.Message.COLUMN_TYPE))
            msg.readStatus = cursor.getInt(cursor.getColumnIndex(DbConstant.Message.COLUMN_READ_STATUS))
            msg.sendTime = cursor.getLong(cursor.getColumnIndex(DbConstant.Message.COLUMN_SEND_TIME))

            msgList.add(msg)
        }
        cursor.close()

        return msgList

    }

    fun addMessage(id: String,message: IMMessage) {
        insertMessageBatch(id,listOf(message))
    }

    fun addMessageList(id: String,list: List<IMMessage>) {
        insertMessageBatch(id,list)
    }

    /**
     * The ContentValues is reused and cleared after each row so that no column carries over.
     * Nothing is deduplicated: each call adds new autoincrement rows even for messages already
     * stored. If an exception escapes before setTransactionSuccessful, the whole batch is rolled
     * back.
     */
    private fun insertMessageBatch(id: String,msgList: List<IMMessage>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            for (msg in msgList) {
                values.put(DbConstant.Message.COLUMN_TO_ID, msg.toId)
                values.put(DbConstant.Message.COLUMN_FROM_ID, msg.fromId)
                values.put(DbConstant.Message.COLUMN_TYPE, msg.type)
                values.put(DbConstant.Message.COLUMN_SEND_TIME, msg.sendTime)
                values.put(DbConstant.Message.COLUMN_CONTENT, msg.content)
                values.put(DbConstant.Message.COLUMN_READ_STATUS, msg.readStatus)
                values.put(DbConstant.Message.COLUMN_OWNER_ID, id)
                db.insert(DbConstant.Message.TABLE_NAME, null, values)
                values.clear()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
