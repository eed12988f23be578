/*
 * Opens "rebate.db" at version 1 and, when the file is first created, builds the message, chat and
 * user tables. The column names in the SQL match DbConstant. onUpgrade is empty, so raising
 * DB_VERSION leaves existing tables and data unchanged. Each service class builds its own instance
 * of this helper.
 */
package cn.galrino.sqm.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class JHSqliteHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null,
    DB_VERSION
) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_MESSAGE)
        db.execSQL(CREATE_CHAT)
        db.execSQL(CREATE_USER_INFO)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DB_NAME = "rebate.db"
        const val DB_VERSION = 1

        /**
         * Each row gets a new autoincrement id, so inserting the same message twice stores two
         * rows.
         */
        const val CREATE_MESSAGE = "CREATE TABLE IF NOT EXISTS t_message(" +
            "id integer primary key autoincrement," +
            "to_id varchar(64)," +
            "from_id varchar(64)," +
            "type integer," +
            "read_status integer," +
            "send_time integer," +
            "owner_id varchar(64),"+
            "content text)"

        /**
         * Because chat_id alone is the primary key, a second insert with the same chat_id
         * conflicts even when owner_id differs.
         */
        const val CREATE_CHAT = "CREATE TABLE IF NOT EXISTS t_chat(" +
            "chat_id varchar(64) primary key," +
            "avatar varchar(128)," +
            "name varchar(128)," +
            "type varchar(64)," +
            "unread_count integer," +
            "last_message text," +
            "last_timestamp integer,"+
            "owner_id varchar(64))"

        /**
         * id is the primary key, so each user id can appear in only one row across all owners.
         */
        const val CREATE_USER_INFO = "CREATE TABLE IF NOT EXISTS t_user_info(" +
            "id varchar(64) primary key," +
            "avatar varchar(128)," +
            "name varchar(128)," +
            "sign varchar(128)," +
            "mobile varchar(128)," +
            "email varchar(128)," +
            "password varchar(128)," +
            "login_name varchar(64),"+
            "default_group_id varchar(64),"+
            "owner_id varchar(64))"

    }


}
