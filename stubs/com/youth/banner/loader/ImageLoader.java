/*
 * Stand-in for youth Banner 1.4 (com.youth.banner.loader.ImageLoader), which no registry serves.
 * Banner asks it for one ImageView per page and has it show that page's image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载器
 */
public abstract class ImageLoader {

    /**
     * 把 path（setImages 列表中的一项）显示到 imageView 上
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * 为每一页创建显示图片的 View，可重写返回自定义的 ImageView
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
