/*
 * Serves as one request shape for login, registration, password change and push binding. Each call
 * fills only the fields it needs and leaves the rest null. There are two setters for the user
 * name, and both write the same field.
 */
package cn.galrino.sqm.model.bean;

/**
 * 登录、注册、改密、绑定推送等请求
 */
public class UserLogin {
    private String userName;//用户名（手机号）
    private String password;
    private String verifyCode;//短信验证码
    private String inviteCode;//邀请码
    private String accessToken;//推送注册id（user/bindToken）
    /**
     * Boxed Integer, so an unset device type is null, which is distinct from 0, the Android value.
     */
    private Integer deviceType;//设备类型，0 Android

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 同 setUserName(String)
     */
    public void setUsername(String username) {
        // Writes the same userName field as setUserName, so whichever spelling is called last
        // decides the value that getUserName returns.
        this.userName = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
