/*
 * Wrapper around a list of BannerInfo; data is null, not empty, until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 轮播图列表
 */
public class BannerList {
    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }

    public void setData(List<BannerInfo> data) {
        this.data = data;
    }
}
