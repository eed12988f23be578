/*
 * Holds an upload credential and the domain from which uploaded files are served.
 */
package cn.galrino.sqm.model.bean;

/**
 * 七牛上传凭证
 */
public class UploadToken {
    private String token;//上传token
    /**
     * No key is stored here; callers join their own key onto this domain.
     */
    private String domain;//访问域名，图片地址为 domain + "/" + key

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
