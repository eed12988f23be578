/*
 * Gson-mapped token pair. The @SerializedName annotations bind snake_case JSON keys to these
 * fields, so renaming a field keeps parsing intact but editing an annotation breaks it.
 */
package cn.galrino.sqm.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 令牌（oauth/token 直接返回，不带外层包装）
 */
public class AccessToken {
    /**
     * Either token stays null when its JSON key is absent.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
