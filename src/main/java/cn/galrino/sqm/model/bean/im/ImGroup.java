/*
 * Holds one friend group: its id, its name and the ImUser entries that belong to it.
 */
package cn.galrino.sqm.model.bean.im;

import java.util.List;

/**
 * 好友分组，IM 服务 api/user/getFriends 返回它的列表（IMInitialInfo.friends 同）。
 * 目前没有代码读取它的成员。
 */
public class ImGroup {
    /**
     * 分组ID
     */
    private String id;
    /**
     * 分组名称
     */
    private String name;
    /**
     * 组内好友
     */
    private List<ImUser> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this group; it is null if
     * never set.
     */
    public List<ImUser> getList() {
        return list;
    }

    public void setList(List<ImUser> list) {
        this.list = list;
    }
}
