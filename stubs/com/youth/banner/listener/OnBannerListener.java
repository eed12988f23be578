/*
 * Stand-in for youth Banner 1.4 (com.youth.banner.listener.OnBannerListener), which no registry
 * serves.
 */
package com.youth.banner.listener;

/**
 * 轮播图点击回调
 */
public interface OnBannerListener {
    /**
     * @param position 被点击图片在 setImages 列表中的下标
     */
    void OnBannerClick(int position);
}
