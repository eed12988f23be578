/*
 * Describes one IM user profile: id, display name, avatar, signature, phone, email, login name and
 * default friend group. The class only holds these values, and its toString builds a short form of
 * them for log lines.
 */
package cn.galrino.sqm.model.bean.im;

/**
 * IM 用户信息。由 IM 服务 api/user/getMyInfo、api/user/getUserInfo 返回（JSON 键即字段名），
 * 也以 JSON 存在 prefs "user_info_im" 中，并写入本地表 t_user_info。
 */
public class ImUser {
    /**
     * 用户ID
     */
    private String id;
    /**
     * 昵称
     */
    private String name;
    /**
     * 头像地址
     */
    private String avatar;
    /**
     * 签名
     */
    private String sign;
    /**
     * mobile and email are held and serialized like the other fields but are left out of toString.
     */
    private String mobile;
    private String email;
    /**
     * 登录名
     */
    private String loginName;
    /**
     * 默认好友分组ID
     */
    private String defaultGroupId;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Holds a group id as a plain string; no ImGroup object is linked from here.
     */
    public String getDefaultGroupId() {
        return defaultGroupId;
    }

    public void setDefaultGroupId(String defaultGroupId) {
        this.defaultGroupId = defaultGroupId;
    }

    /**
     * 仅用于日志。
     */
    @Override
    public String toString() {
        // Prints only id, name, avatar, loginName and defaultGroupId; sign, mobile and email never
        // appear, so a log line shows, for example, ImUser{id='7', name='x', ...} without contact
        // details.
        return "ImUser{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", loginName='" + loginName + '\'' +
                ", defaultGroupId='" + defaultGroupId + '\'' +
                '}';
    }
}
