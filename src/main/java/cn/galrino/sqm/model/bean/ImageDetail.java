/*
 * Result of an image upload: a storage key and an address to load it from, both null until set.
 */
package cn.galrino.sqm.model.bean;

/**
 * 已上传图片
 */
public class ImageDetail {
    private String key;//存储key
    private String url;//访问地址

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
