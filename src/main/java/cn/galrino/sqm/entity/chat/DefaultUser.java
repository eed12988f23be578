/*
 * Adapts a plain id, display name and avatar address to the chat UI's IUser interface. The
 * constructor sets all three once and the getters return them unchanged.
 */
package cn.galrino.sqm.entity.chat;

import cn.jiguang.imui.commons.models.IUser;

/**
 * 消息列表中的用户：ID、显示名和头像地址。
 */
public class DefaultUser implements IUser {
    private String id;
    private String displayName;
    private String avatar;

    public DefaultUser(String id, String displayName, String avatar) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarFilePath() {
        return avatar;
    }
}
