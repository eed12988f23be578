/*
 * Stores contact profiles in t_user_info, tagged with the owner id given on insert, and looks one
 * up by user id. addOrUpdateUser inserts only when queryUserInfo finds no row with that id and
 * never overwrites an existing one. Single and list saves both go through one batch insert, which
 * runs in a transaction.
 */
package cn.galrino.sqm.database.Service

import android.content.ContentValues

import cn.galrino.sqm.JHApplicationLike
import cn.galrino.sqm.database.DbConstant
import cn.galrino.sqm.database.JHSqliteHelper
import cn.galrino.sqm.model.bean.im.ImUser

class UserInfoSvc{


    /**
     * Built once per service from the application context in init.
     */
    private var helper: JHSqliteHelper

    init {
        val appContext = JHApplicationLike.getInstance().getApplicationContext()
        helper = JHSqliteHelper(appContext)
    }


    /**
     * 保存单条联系人
     */
    fun addUserInfo(id: String,user: ImUser){
        insertUserInfoBatch(id,listOf(user))
    }

    /**
     * 保存单条联系人（已存在时不处理）
     */
    fun addOrUpdateUser(id:String,user: ImUser) {
        // user.id must be non-null, or !! throws. The lookup ignores the owner, so a row saved
        // under any owner blocks this insert even when its fields have changed.
        if (queryUserInfo(user.id!!) == null) {
            addUserInfo(id,user)
        }
    }

    /**
     * 保存联系人列表
     */
    fun addUserInfoList(id: String,list: List<ImUser>) {
        // Duplicate ids, whether within the list or already stored, make that row's insert return
        // -1 while the rest go on.
        insertUserInfoBatch(id,list)
    }

    /**
     * 根据id查询联系人
     */
    fun queryUserInfo(id: String): ImUser? {
        var userInfo: ImUser? = null

        val db = helper.readableDatabase
        // Matches id alone, without owner_id. Login name, default group id, password and owner are
        // not selected, so those fields are not filled from the row. Returns null when no row is
        // found.
        var cursor = db.query(
            DbConstant.UserInfo.TABLE_NAME ,
            arrayOf(
                DbConstant.UserInfo.COLUMN_ID,
                DbConstant.UserInfo.COLUMN_AVATAR,
                DbConstant.UserInfo.COLUMN_NAME,
                DbConstant.UserInfo.COLUMN_MOBILE,
                DbConstant.UserInfo.COLUMN_SIGN,
                DbConstant.UserInfo.COLUMN_EMAIL),
            "${DbConstant.UserInfo.COLUMN_ID}=?",
            arrayOf(id),
            null,
            null,
            null,
            null)

        if(cursor.moveToNext()){
            userInfo = ImUser()
            userInfo.id = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_ID))
            userInfo.avatar = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_AVATAR))
            userInfo.name = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_NAME))
            userInfo.mobile = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_MOBILE))
            userInfo.sign = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_SIGN))
            userInfo.email = cursor.getString(cursor.getColumnIndex(DbConstant.UserInfo.COLUMN_EMAIL))
        }
        cursor.close()

        return userInfo
    }

    /**
     * 查询联系人列表
     */
    fun queryUserInfoList(id:String,pageNum: Int, pageSize: Int) {

    }

    /**
     * Writes nine columns, leaving password unset, so that column stays NULL for rows added here.
     * The ContentValues is reused and cleared after each row, and an exception escaping before
     * setTransactionSuccessful rolls back the batch.
     */
    private fun insertUserInfoBatch(id: String,userInfoList: List<ImUser>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            var values = ContentValues()
            for (user in userInfoList) {
                values.put(DbConstant.UserInfo.COLUMN_ID, user.id)
                values.put(DbConstant.UserInfo.COLUMN_NAME, user.name)
                values.put(DbConstant.UserInfo.COLUMN_AVATAR, user.avatar)
                values.put(DbConstant.UserInfo.COLUMN_SIGN, user.sign)
                values.put(DbConstant.UserInfo.COLUMN_MOBILE, user.mobile)
                values.put(DbConstant.UserInfo.COLUMN_EMAIL, user.email)
                values.put(DbConstant.UserInfo.COLUMN_LOGIN_NAME, user.loginName)
                values.put(DbConstant.UserInfo.COLUMN_DEFAULT_GROUP_ID, user.defaultGroupId)
                values.put(DbConstant.UserInfo.COLUMN_OWNER_ID, id)
                db.insert(DbConstant.UserInfo.TABLE_NAME, null, values)
                values.clear()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
