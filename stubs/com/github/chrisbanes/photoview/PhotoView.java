/*
 * Stand-in for chrisbanes PhotoView 2 (com.github.chrisbanes.photoview.PhotoView), which no
 * registry serves. Only the members the app calls. An ImageView that fits its image to the view
 * (centred) and scales it by setScale around the view's centre through the image matrix. A finger
 * dragging over it is reported to OnViewDragListener as the displacement since the finger went
 * down; a tap is a click and a long press a long click. When the finger lifts, a scale below 1
 * springs back to 1.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放的图片 View
 */
public class PhotoView extends ImageView {

    private final Matrix mMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private OnViewDragListener mOnViewDragListener;
    private float mScale = 1f;
    private float mDownX;
    private float mDownY;

    public PhotoView(Context context) {
        super(context);
        super.setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mDownX = e.getX();
                mDownY = e.getY();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mOnViewDragListener != null) {
                    mOnViewDragListener.onDrag(e2.getX() - mDownX, e2.getY() - mDownY);
                }
                return true;
            }
        });
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mOnViewDragListener = listener;
    }

    /**
     * 以 View 中心为基准缩放图片，1 为适应 View 的大小；不大于 0 的值被忽略
     */
    public void setScale(float scale) {
        if (scale <= 0) {
            return;
        }
        mScale = scale;
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScale < 1f) {
            setScale(1f);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    /**
     * 先把图片等比缩放到 View 内并居中，再按 mScale 绕 View 中心缩放
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        mMatrix.reset();
        if (drawableWidth > 0 && drawableHeight > 0) {
            float fit = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
            mMatrix.postScale(fit, fit);
            mMatrix.postTranslate((viewWidth - drawableWidth * fit) / 2f,
                    (viewHeight - drawableHeight * fit) / 2f);
        }
        mMatrix.postScale(mScale, mScale, viewWidth / 2f, viewHeight / 2f);
        setImageMatrix(mMatrix);
    }
}
