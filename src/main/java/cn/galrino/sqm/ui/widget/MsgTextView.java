package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 聊天文字气泡：文字中夹带的 &lt;img src='url'/&gt;（表情 GIF，见 MessageUtil.replaceEmoji）显示成行内图片，
 * 图片由 Glide 异步加载，加载完成后刷新文字。
 */
public class MsgTextView extends AppCompatTextView {

    /**
     * The text last given to setRichText. A picture that arrives after the row was rebound to
     * another message must not redraw this view.
     */
    private String mRichText;

    public MsgTextView(Context context) {
        super(context);
    }

    public MsgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plain text is shown as is. Text holding an &lt;img&gt; tag is read as HTML, with line breaks
     * kept, and each image is drawn at the text's line height.
     */
    public void setRichText(String html) {
        mRichText = html;
        if (html == null || !html.contains("<img")) {
            setText(html);
            return;
        }
        setText(Html.fromHtml(html.replace("\n", "<br/>"), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(html, source);
            }
        }, null));
    }

    private Drawable loadImage(final String text, String source) {
        int size = getLineHeight();
        final UrlDrawable drawable = new UrlDrawable();
        drawable.setBounds(0, 0, size, size);
        if (TextUtils.isEmpty(source)) {
            return drawable;
        }
        Glide.with(this).asBitmap().load(source).into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                drawable.mDrawable = new BitmapDrawable(getResources(), resource);
                drawable.mDrawable.setBounds(drawable.getBounds());
                // 行被复用到别的消息时不再刷新
                if (text.equals(mRichText)) {
                    setText(getText());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /**
     * Placeholder span drawable that draws the loaded picture once it has arrived.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable mDrawable = new ColorDrawable(0x00000000);

        @Override
        public void draw(Canvas canvas) {
            mDrawable.setBounds(getBounds());
            mDrawable.draw(canvas);
        }
    }
}
