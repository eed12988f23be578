package cn.galrino.sqm.entity.chat

import androidx.lifecycle.ViewModel

class MessageEntity :ViewModel() {
    companion object{
        val MSG_TYPE_TXT = 1     // 文字
        val MSG_TYPE_IMG = 2     // 图片
        val MSG_TYPE_VIDEO = 3   // 视频
        val MSG_TYPE_SOUND = 4   // 语音
        val MSG_TYPE_EMOJI = 5   // 表情
        val MSG_TYPE_TIME = 6    //  时间
        /**
         * System messages use 99, apart from the 1 to 6 run.
         */
        val MSG_TYPE_SYS = 99    //  系统消息
    }

    /**
     * Holds one of the MSG_TYPE_* values; the default 0 matches none of them.
     */
    var type = 0          // 消息类型
    var isMine = false    // 发送者
    var content: String? =null   // 消息内容
    var imgUrl: String? = null       // 图片消息 图片地址
    var avatar: String?=null



}
