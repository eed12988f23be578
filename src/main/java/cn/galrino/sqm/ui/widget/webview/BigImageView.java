/*
 * Displays a large asset image by decoding only the part that is visible. setImageUri reads the
 * image size and lets setUp pick a zoom factor mScale and size mRect, the window in image pixels;
 * it then opens a BitmapRegionDecoder. onDraw decodes just mRect and draws it enlarged by mScale,
 * and onTouchEvent slides mRect within the image as the finger drags. onMeasure resets the window
 * to the top-left corner.
 */
package cn.galrino.sqm.ui.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class BigImageView extends View {

    private Paint paint;
    private Rect mRect; //需要展示的矩形位置
    private int mImageWidth;
    private int mImageHeight;
    private BitmapFactory.Options options;//用于生成bitmap的参数
    private BitmapRegionDecoder bitmapRegionDecoder;//区域解码器，用来从原始图像截取矩形区域，生成bitmap
    private Matrix matrix = new Matrix();
    private float mScale = 1; // 需展示的区域对应当前屏幕的缩放倍数
    private int slideX = 0;
    private int slideY = 0;

    //用来监听滑动距离
    float downX = 0;
    float downY = 0;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads fileName from the app's assets. An IOException is only printed and leaves the decoder
     * as it was, and the view is invalidated either way.
     */
    public void setImageUri(String fileName) {
        try {
            InputStream inputStream = getResources().getAssets().open(fileName);
            // 设置inJustDecodeBounds = true，不去读取位图像素，只去读看图片的宽高
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // 根据图片和控件宽高设置显示方式
            setUp(options);
            options.inJustDecodeBounds = false;
            // RGB_565 decodes regions at two bytes per pixel, with no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // 读取宽高时流已被消耗，重新打开供区域解码器使用
            inputStream.close();
            inputStream = getResources().getAssets().open(fileName);
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(inputStream, false);

        } catch (IOException e) {
            e.printStackTrace();
        }
        invalidate();
    }

    private void init() {
        mRect = new Rect();
        paint = new Paint();
    }

    private void setUp(BitmapFactory.Options options) {
        mImageWidth = options.outWidth; //图片原始宽度
        mImageHeight = options.outHeight;
        // Uses the current view size. Before layout both sizes are 0, so scaleX is 0, the first
        // test below passes, and the clamp leaves mScale at 1.
        float scaleX = (float) getWidth() / mImageWidth; // 控件宽度除以图片宽度，求出缩放比率
        float scaleY = (float) getHeight() / mImageHeight;

        // 取两个比率中较大的一个
        if (mImageHeight * scaleX >= getHeight()) {
            // Fitting the width is kept when it still fills the height: a 1080x1920 view with a
            // 540x5000 image gives scaleX 2, and 5000x2 >= 1920, so mScale is 2.
            mScale = scaleX;
        } else
            mScale = scaleY;

        // A wide 4000x500 image in the same view falls to scaleY 3.84. A 4000x4000 image would get
        // 0.48 and be clamped here, so it shows at native pixels.
        if (this.mScale < 1) {
            mScale = 1; // 缩放比率小于1时取1，即不缩放
        }
        // 展示区域按缩放倍数换算成图片像素，放大后正好铺满控件
        mRect.right = mRect.left + (int) (getWidth() / mScale);
        // In the 3.84 case the window is 281x500 image pixels, truncated by the int casts.
        mRect.bottom = mRect.top + (int) (getHeight() / mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下触点，记录下按下的坐标值
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: // 手指滑动时将内容进行跟随移动
                float moveX = event.getRawX();
                float moveY = event.getRawY();

                slideX = (int) (moveX - downX);
                slideY = (int) (moveY - downY);

                // Screen pixels become image pixels here: a 100 px upward drag at mScale 2 gives
                // slideY -50, and offset(0, 50) then shows content further down.
                slideX = (int) (slideX / mScale);
                slideY = (int) (slideY / mScale);
                //移动x轴
                if (mImageWidth > (int) (getWidth() / mScale)) {
                    // The rectangle moves opposite to the drag so the content follows the finger.
                    // The checks below keep it one view-width (in image pixels) wide and inside
                    // the image.
                    mRect.offset(-slideX, 0);
                    if (mRect.right > mImageWidth) {
                        mRect.right = mImageWidth;
                        mRect.left = mRect.right - (int) (getWidth() / mScale);
                    }
                    if (mRect.left < 0) {
                        mRect.left = 0;
                        mRect.right = (int) (getWidth() / mScale);
                    }
                    invalidate();
                }

                //移动y轴
                if (mImageHeight > (int) (getHeight() / mScale)) {
                    // Same clamping as on the x axis; an image no taller than the window skips
                    // vertical movement entirely.
                    mRect.offset(0, -slideY);
                    if (mRect.bottom > mImageHeight) {
                        mRect.bottom = mImageHeight;
                        mRect.top = mRect.bottom - (int) (getHeight() / mScale);
                    }
                    if (mRect.top < 0) {
                        mRect.top = 0;
                        mRect.bottom = (int) (getHeight() / mScale);
                    }
                    invalidate();
                }
                // Moving the reference point makes each move event apply only the step since the
                // previous event.
                downX = moveX;
                downY = moveY;

                break;
        }
        // Returning true for ACTION_DOWN is what lets the view receive the move events that
        // follow.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass resets the visible rectangle to the top-left corner at the view's
        // measured size in image pixels.
        mRect.left = 0;
        // Uses the current mScale, which is still 1 until setUp first runs.
        mRect.right = mRect.left + (int) (getMeasuredWidth() / mScale);
        mRect.top = 0;
        mRect.bottom = mRect.top + (int) (getMeasuredHeight() / mScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setImageUri has created a decoder.
        if (bitmapRegionDecoder == null) return;
        Log.i("BigImageView", "rect:" + mRect);
        // A new bitmap is decoded on every draw with the options from setImageUri, then drawn
        // enlarged by mScale to the view's size.
        Bitmap bitmap = bitmapRegionDecoder.decodeRegion(mRect, options);
        matrix.reset();
        // Scaling the decoded region by mScale stretches the window back to the view's size.
        matrix.setScale(mScale, mScale);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

}
