/*
 * Stand-in for Aurora IMUI (cn.jiguang.imui.commons.ImageLoader), which no registry serves. The
 * loader the chat screen hands to MsgListAdapter.
 */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

/**
 * 消息列表的图片加载器
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
