/*
 * Names of the three SQLite tables and their columns, grouped in nested classes whose companion
 * constants match the CREATE statements in JHSqliteHelper. Every table has an owner_id column,
 * which the service classes fill with the id passed to their insert methods.
 */
package cn.galrino.sqm.database

class DbConstant {

    /**
     * Password, login_name and default_group_id are written on insert, but
     * UserInfoSvc.queryUserInfo reads back only id, avatar, name, mobile, sign and email.
     */
    class UserInfo{
        companion object {
            const val TABLE_NAME = "t_user_info"
            const val COLUMN_ID = "id"
            const val COLUMN_AVATAR = "avatar"
            const val COLUMN_NAME = "name"
            const val COLUMN_SIGN = "sign"
            const val COLUMN_MOBILE = "mobile"
            const val COLUMN_EMAIL = "email"
            const val COLUMN_PASSWORD = "password"
            const val COLUMN_LOGIN_NAME = "login_name"
            const val COLUMN_DEFAULT_GROUP_ID = "default_group_id"
            const val COLUMN_OWNER_ID = "owner_id"
        }
    }

    /**
     * There is no constant for the table's autoincrement id column, so queries built from these
     * names never select it.
     */
    class Message{
        companion object {
            const val TABLE_NAME = "t_message"
            const val COLUMN_TO_ID = "to_id"
            const val COLUMN_FROM_ID = "from_id"
            const val COLUMN_TYPE = "type"
            const val COLUMN_SEND_TIME = "send_time"
            const val COLUMN_CONTENT = "content"
            const val COLUMN_READ_STATUS = "read_status"
            const val COLUMN_OWNER_ID = "owner_id"
        }
    }

    /**
     * chat_id is the table's primary key on its own, not combined with owner_id.
     */
    class Chat{
        companion object {
            const val TABLE_NAME = "t_chat"
            const val COLUMN_CHAT_ID = "chat_id"
            const val COLUMN_AVATAR = "avatar"
            const val COLUMN_NAME = "name"
            const val COLUMN_TYPE = "type"
            const val COLUMN_UNREAD_COUNT = "unread_count"
            const val COLUMN_LAST_MESSAGE = "last_message"
            const val COLUMN_LAST_TIMESTAMP = "last_timestamp"
            const val COLUMN_OWNER_ID = "owner_id"
        }
    }
}
