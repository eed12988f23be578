/*
 * A Gson-bound holder for the pay-request fields that a server response carries.
 * WXManager.sendPayReq copies each getter into the matching PayReq field without checking or
 * changing it. A key missing from the JSON therefore leaves its field null in the request.
 */
package cn.galrino.sqm.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信 APP 支付的调起参数（mall/submitWxOrder、mall/getSignedAppApi 的 data），
 * 由 WXManager.sendPayReq 填入微信 PayReq。键与微信 APP 支付参数相同。
 */
public class AppApiVo {
    private String appid;
    /**
     * 商户号
     */
    private String partnerid;
    /**
     * 预支付交易会话ID
     */
    private String prepayid;
    /**
     * 扩展字段，固定为 "Sign=WXPay"；package 是 Java 关键字，所以字段换了名字
     */
    @SerializedName("package")
    private String packageValue;
    /**
     * noncestr maps to PayReq.nonceStr; the JSON key keeps the lower-case spelling.
     */
    private String noncestr;
    /**
     * Kept as a String to match PayReq.timeStamp, which is also a String.
     */
    private String timestamp;
    /**
     * sendPayReq passes sign through unchanged.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
