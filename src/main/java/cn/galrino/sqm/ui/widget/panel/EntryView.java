/*
 * A full-width horizontal panel holding one centred, dark-grey text entry labelled 图片, padded 16dp
 * on every side and as tall as its content. setOnPictureClickListener is the only way to react to
 * a tap, and it attaches straight to that entry.
 */
package cn.galrino.sqm.ui.widget.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 聊天输入框下的“发文件”面板（与 EmojiView 并列放在面板容器里，由 PanelManager 控制显隐），
 * 目前只有一个“图片”入口（点击由 PanelManager.setOnPictureClick 接到选图）。
 */
public class EntryView extends LinearLayout {
    private final TextView mPicture;

    public EntryView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16dp is converted to pixels by screen density, for example 32px at density 2.0; the cast
        // truncates any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        TextView picture = new TextView(context);
        picture.setText("图片");
        picture.setGravity(Gravity.CENTER);
        picture.setTextColor(0xFF333333);
        addView(picture);
        mPicture = picture;
    }

    public void setOnPictureClickListener(OnClickListener listener) {
        mPicture.setOnClickListener(listener);
    }
}
