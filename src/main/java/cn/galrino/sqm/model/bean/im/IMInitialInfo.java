/*
 * Bundles the chat groups, the friend list held as ImGroup entries, and the current user into one
 * object; setters keep the given list references, so later edits to those lists show through.
 */
package cn.galrino.sqm.model.bean.im;

import java.util.List;

public class IMInitialInfo {
    

    private List<ImChatGroup> groups;
    private List<ImGroup> friends;
    private ImUser me;

    public List<ImChatGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ImChatGroup> groups) {
        this.groups = groups;
    }

    public List<ImGroup> getFriends() {
        return friends;
    }

    public void setFriends(List<ImGroup> friends) {
        this.friends = friends;
    }

    public ImUser getMe() {
        return me;
    }

    public void setMe(ImUser me) {
        this.me = me;
    }
}
