/*
 * Spaces grid cells and paints the gaps. `getItemOffsets` gives each cell left and right insets
 * derived from its span position, so the horizontal gap is shared evenly across a row, plus a
 * fixed bottom inset. `onDraw` fills the area between each child's decorated bounds and its own
 * edges with the paint color. Outside a `GridLayoutManager` every view is treated as one
 * full-width span.
 */
package cn.galrino.sqm.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：列与列之间留 horizontalSpace 像素，每行下面留 verticalSpace 像素，间隙用 color 填充。
 * 横向间隙在一行内平均分给各格，所以每格宽度一样；占满整行的格子左右不留白。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final Paint mPaint = new Paint();
    /**
     * Reused for every child on every frame, so drawing allocates nothing.
     */
    private final Rect mBounds = new Rect();

    public GridDividerItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // These defaults give left 0 and right 0, i.e. a full-width cell with only the bottom gap.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Both the manager and the view's params must be grid types before the span data can be
        // read.
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        }
        // e.g. 2 spans, space 20: the left cell gets (0, 10), the right one (10, 0)
        outRect.left = spanIndex * mHorizontalSpace / spanCount;
        // Each cell's left plus right inset is about space × (spanCount − 1) / spanCount. With 3
        // spans and space 30: cell 0 gets (0, 20), cell 1 (10, 10), cell 2 (20, 0). Integer
        // division can leave cells a pixel apart: with 3 spans and space 20 they get 14, 13 and 13
        // in total. A cell spanning all columns gets (0, 0).
        outRect.right = mHorizontalSpace - (spanIndex + spanSize) * mHorizontalSpace / spanCount;
        outRect.top = 0;
        // No top inset, so the gap between rows is one `verticalSpace`, drawn under each cell.
        outRect.bottom = mVerticalSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the gaps around each child are filled, so a child without a background stays see-through.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include margins and the insets set in `getItemOffsets`, i.e. the cell's
            // whole slot.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Translation is added so the painted gaps follow children during item animations.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // These four strips are the left and right columns at full slot height, then the top
            // and bottom bands between them.
            c.drawRect(mBounds.left, mBounds.top, left, mBounds.bottom, mPaint);
            c.drawRect(right, mBounds.top, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(left, mBounds.top, right, top, mPaint);
            c.drawRect(left, bottom, right, mBounds.bottom, mPaint);
        }
    }
}
