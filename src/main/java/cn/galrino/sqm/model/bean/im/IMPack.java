/*
 * Maps one WebSocket frame: an integer code and, for chat frames, a nested Message holding
 * receiver, sender, content, an own-message flag, a type and a timestamp. Message is a static
 * nested class, so it can be built and serialized on its own without an IMPack.
 */
package cn.galrino.sqm.model.bean.im;

/**
 * WebSocket 的一帧：{"code":0|1|2,"message":{...}}。code 见 ChatManager.MessageInfoType
 * （0 心跳，1 就绪，2 聊天消息），只有 code 2 带 message。
 */
public class IMPack {
    /**
     * Primitive int, so a frame decoded without a code reads as 0, the heartbeat value.
     */
    private int code;
    /**
     * Null on heartbeat and ready frames; check it before reading any of its fields.
     */
    private Message message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 聊天消息。字段顺序即发送时 JSON 键的顺序。
     */
    public static class Message {
        /**
         * 接收者ID
         */
        private String id;
        /**
         * 发送者ID
         */
        private String fromid;
        private String content;
        /**
         * 是否自己发出
         */
        private boolean mine;
        /**
         * Primitive int, so it defaults to 0, the plain message type used in IMMessage.
         */
        private int type;
        /**
         * 发送时间（毫秒）
         */
        private Long timestamp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFromid() {
            return fromid;
        }

        public void setFromid(String fromid) {
            this.fromid = fromid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Defaults to false, so a Message built without calling setMine counts as not sent by this
         * user.
         */
        public boolean isMine() {
            return mine;
        }

        public void setMine(boolean mine) {
            this.mine = mine;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Boxed Long that may be null when the frame carries no timestamp; this is what leaves
         * IMMessage.sendTime null for such messages.
         */
        public Long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
