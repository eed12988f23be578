/*
 * Carousel entry with id, image address, title and an optional BannerDtk payload. All are plain
 * references that stay null until set.
 */
package cn.galrino.sqm.model.bean;

import cn.galrino.sqm.model.bean.rebate.BannerDtk;

/**
 * 首页轮播图
 */
public class BannerInfo {
    private String bannerId;
    private String imgUrl;//图片地址
    private String title;//标题
    /**
     * Only the reference is held; this class neither builds nor checks the BannerDtk.
     */
    private BannerDtk bannerDtk;//大淘客轮播数据（点击跳转用）

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BannerDtk getBannerDtk() {
        return bannerDtk;
    }

    public void setBannerDtk(BannerDtk bannerDtk) {
        this.bannerDtk = bannerDtk;
    }
}
