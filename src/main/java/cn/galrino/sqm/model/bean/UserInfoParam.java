/*
 * Carries the editable profile fields in one request: nickname, avatar address, payout name and
 * payout account, plus an SMS verification code. Every field is a nullable String with no
 * validation here, so any field left unset stays null.
 */
package cn.galrino.sqm.model.bean;

/**
 * 修改用户信息请求（昵称、头像、支付宝）
 */
public class UserInfoParam {
    private String nickName;
    private String iconUrl;//头像地址
    private String alipayName;//支付宝姓名
    private String alipayNumber;//支付宝账号
    /**
     * Kept exactly as the caller sets it; no format or length check is made.
     */
    private String verifyCode;//短信验证码

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayNumber() {
        return alipayNumber;
    }

    public void setAlipayNumber(String alipayNumber) {
        this.alipayNumber = alipayNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
