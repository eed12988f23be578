/*
 * Holds one conversation row for display, built through the nested Builder. Each Builder method
 * sets one field and returns the same builder so calls can be chained, and build() copies all
 * seven values into a new ChatEntity. The constructor is private, so Builder is the only way to
 * create one, and afterwards only name can change.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 会话列表的一行，由 IMChat 转换而来。
 */
public class ChatEntity {
    private String chatId;
    private String name;
    private String avatar;
    private String type;
    private int unReadCount;
    private String lastMessage;
    private long lastTimestamp;

    /**
     * Copies the builder's values at build time, so later builder calls do not affect an entity
     * that has already been built.
     */
    private ChatEntity(Builder builder) {
        chatId = builder.chatId;
        name = builder.name;
        avatar = builder.avatar;
        type = builder.type;
        unReadCount = builder.unReadCount;
        lastMessage = builder.lastMessage;
        lastTimestamp = builder.lastTimestamp;
    }

    public String getChatId() {
        return chatId;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter; every other field stays as built.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public static final class Builder {
        private String chatId;
        private String name;
        private String avatar;
        private String type;
        /**
         * Builder fields left unset keep Java defaults: null for strings and 0 for unReadCount and
         * lastTimestamp.
         */
        private int unReadCount;
        private String lastMessage;
        private long lastTimestamp;

        public Builder() {
        }

        public Builder chatId(String val) {
            chatId = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder unReadCount(int val) {
            unReadCount = val;
            return this;
        }

        public Builder lastMessage(String val) {
            lastMessage = val;
            return this;
        }

        public Builder lastTimestamp(long val) {
            lastTimestamp = val;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a new entity from the builder's current
         * values.
         */
        public ChatEntity build() {
            return new ChatEntity(this);
        }
    }
}
