/*
 * Stand-in for youth Banner 1.4 (com.youth.banner.Transformer), which no registry serves. Holds
 * the page animations that Banner.setBannerAnimation accepts; the app uses only Default.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图切换动画
 */
public class Transformer {

    /** 默认：页面平移切换，不加其他效果 */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
