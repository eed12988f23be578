/*
 * Holds the display data for one home-screen activity entry together with a DTKApi.ApiKey. The key
 * binds the entry to an API by enum constant rather than by free text.
 */
package cn.galrino.sqm.model.bean.rebate;

import cn.galrino.sqm.dtk.DTKApi;

/**
 * 首页活动入口，apiKey 决定 GoodsListActivity 调用的接口。
 */
public class ActivityMenuItem {
    private String name;
    private String imgUrl;
    /**
     * 活动说明页地址
     */
    private String desUrl;
    /**
     * Held as the enum itself, so only constants declared in DTKApi.ApiKey, or null, can be
     * stored.
     */
    private DTKApi.ApiKey apiKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesUrl() {
        return desUrl;
    }

    public void setDesUrl(String desUrl) {
        this.desUrl = desUrl;
    }

    public DTKApi.ApiKey getApiKey() {
        return apiKey;
    }

    public void setApiKey(DTKApi.ApiKey apiKey) {
        this.apiKey = apiKey;
    }
}
