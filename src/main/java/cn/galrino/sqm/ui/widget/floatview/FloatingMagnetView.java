/*
 * Makes a view draggable within its parent and snaps it sideways when released. `ACTION_DOWN`
 * records the finger's screen position and the view's position. `ACTION_MOVE` shifts the view by
 * the finger's raw offset once it passes the touch slop. `ACTION_UP` either animates to the nearer
 * side edge or, if there was no drag, reports a click to `MagnetViewListener`. All four handled
 * actions return true, so this view keeps the whole gesture.
 */
package cn.galrino.sqm.ui.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮：手指拖着走，松手后吸附到最近的左/右边缘；没拖动时当作点击回调 MagnetViewListener。
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long MOVE_TO_EDGE_DURATION = 300;

    private MagnetViewListener mMagnetViewListener;
    private final int mTouchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * event coordinates local to the view.
     */
    private float mDownRawX, mDownRawY;
    private float mDownX, mDownY;
    private boolean mDragging;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap animation so it does not fight the new drag.
                animate().cancel();
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = getX();
                mDownY = getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once past the slop, dragging stays on until the next down. With a 24px slop, a
                // move of (10, 10) is about 14px and still counts as a tap, while (20, 20) is
                // about 28px and starts a drag.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The offset is measured from the down point, so the first drag frame also
                    // covers the distance spent inside the slop.
                    moveTo(mDownX + dx, mDownY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled gesture still snaps if it was a drag, but it never produces a
                    // click.
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Keeps the view inside its parent.
     */
    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // Clamps the view into the parent. If the view is larger than the parent, the upper
            // bound goes negative and `max` pins it to 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        // Only x is animated; y stays where the drag left it. For example, with a 1080px parent
        // and a 120px view, a centre at 500 snaps to 0 and a centre at 600 snaps to 960.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(MOVE_TO_EDGE_DURATION).start();
    }
}
