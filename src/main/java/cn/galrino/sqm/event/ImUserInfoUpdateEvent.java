/*
 * Mutable event wrapping one ImUser; user stays null until setUser, so check it before reading
 * fields.
 */
package cn.galrino.sqm.event;

import cn.galrino.sqm.model.bean.im.ImUser;

/**
 * 取到了某个 IM 用户的最新资料（昵称、头像）。
 */
public class ImUserInfoUpdateEvent {
    private ImUser user;

    public ImUser getUser() {
        return user;
    }

    public void setUser(ImUser user) {
        this.user = user;
    }
}
