/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.BezierRadarHeader),
 * which no registry serves. A plain View that SmartRefreshLayout puts above its content: while the
 * content is pulled down it draws a band whose lower edge bulges in a bezier curve, and while the
 * layout refreshes it draws a radar ring in the middle.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 贝塞尔雷达头部
 */
public class BezierRadarHeader extends View {

    private static final int COLOR_BAND = 0xFF3F51B5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /** 开启后，曲线的最低点跟随手指的横坐标，否则固定在中间 */
    private boolean mEnableHorizontalDrag;
    /** 当前露出的高度（像素） */
    private float mOffset;
    /** 手指的横坐标 */
    private float mDragX = -1;
    private boolean mRefreshing;

    public BezierRadarHeader(Context context) {
        super(context);
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        mEnableHorizontalDrag = enable;
        return this;
    }

    /**
     * 下拉过程中由 SmartRefreshLayout 调用
     *
     * @param offset 内容下移的距离
     * @param x      手指的横坐标
     */
    public void onPull(float offset, float x) {
        mOffset = offset;
        mDragX = x;
        invalidate();
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float visible = Math.min(mOffset, h);
        if (visible <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR_BAND);
        float cx = mEnableHorizontalDrag && mDragX >= 0 ? mDragX : w / 2f;
        if (mRefreshing) {
            canvas.drawRect(0, 0, w, visible, mPaint);
            // 雷达：一个圆环和环上的一个点
            float radius = Math.min(w, visible) / 4f;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(radius / 6f);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(w / 2f, visible / 2f, radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(w / 2f, visible / 2f - radius, radius / 4f, mPaint);
            return;
        }
        // 两端在一半高度，控制点在 1.5 倍高度，曲线最低点正好到露出的底边
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(0, visible * 0.5f);
        mPath.quadTo(cx, visible * 1.5f, w, visible * 0.5f);
        mPath.lineTo(w, 0);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
