/*
 * Draws a row of five stars filled by a clamped mark. `setStarMark` stores the value and redraws.
 * `onMeasure` asks for five 14dp stars with 4dp gaps plus padding. `onDraw` shrinks the stars to
 * fit the actual size, paints each one grey, then clips a gold copy to the filled fraction.
 * `buildStar` rebuilds the one shared `Path` for each star in turn.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评分星条：横排 5 颗星，按 setStarMark(0~5) 的分数从左往右填色，小数部分填半颗（按比例）。
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;
    private static final int COLOR_FILLED = 0xFFFFB300;

    /**
     * 0..5, already clamped.
     */
    private float mStarMark;
    /**
     * Used only to request a size in `onMeasure`; the drawn size is recomputed from the real
     * bounds.
     */
    private final float mStarSize;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = 14 * density;
        mSpacing = 4 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the mark in stars; values outside 0..5 are clamped, e.g. 4.5 fills four and a half stars.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and −1 becomes 0, so `onDraw` never sees a negative or overfull
        // value.
        mStarMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this asks for 5 × 28 + 4 × 8 = 172px wide and 28px high, plus padding.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        // `resolveSize` keeps the wanted size unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 星的大小随控件缩放：不超过高度，也要让 5 颗星放得下
        float size = Math.min(availHeight, (availWidth - (STAR_COUNT - 1) * mSpacing) / STAR_COUNT);
        if (size <= 0) {
            return;
        }
        // Centres the row vertically when the height exceeds the star size.
        float top = getPaddingTop() + (availHeight - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            buildStar(left, top, size);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // For a mark of 3.4, stars 0–2 get 1, star 3 gets about 0.4, and star 4 gets a
            // negative value and stays grey.
            float fill = Math.min(1f, mStarMark - i);
            if (fill > 0) {
                canvas.save();
                // The clip covers the left fraction of the star's square, so 0.4 fills the left
                // 40% of its width, not 40% of its area.
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(COLOR_FILLED);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square (left, top, size), point up.
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // An inner radius of 0.4 times the outer one sets how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // The ten vertices alternate outer and inner every 36°. Starting at −90° puts the
            // first point straight up, because canvas y grows downward.
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
