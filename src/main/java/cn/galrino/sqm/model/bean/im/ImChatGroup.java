/*
 * Holds a chat group's id, owner id, name and avatar as private strings, with no accessors
 * declared in this class.
 */
package cn.galrino.sqm.model.bean.im;

public class ImChatGroup {
    private static final long serialVersionUID = 1L;


    /**
     * 群ID
     */
    private String id;
    /**
     * 群主ID
     */
    private String master;

    /**
     * 群名称
     */
    private String name;

    /**
     * 群头像
     */
    private String avatar;

}
