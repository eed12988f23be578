package cn.galrino.sqm.wxapi;

/**
 * 微信授权登录换取的 access_token 结果（public/getWxAccessToken 的 data）。只用到 openid。
 */
public class WxAccessToken {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
