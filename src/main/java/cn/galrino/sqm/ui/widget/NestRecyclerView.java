/*
 * Decides, move by move, whether a vertical list or its scrolling parent handles a drag. On each
 * move, dispatchTouchEvent calls calIntercept, which combines the drag direction, the list's top
 * on screen compared with mStartTopY, and whether the first item is fully visible, and stores the
 * result in isParentFirst. When the flag is set, the parent may intercept and the list skips the
 * move; otherwise the parent is told not to intercept.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {
    // 距离顶部的距离
    private int mStartTopY = 200;
    // 上一次y轴的位置
    private float mLastY = 0F;
    // 上一次x轴的位置
    private float mLastX = 0F;
    // 初始滑动时，x轴的位置
    private float mInitialMotionX = 0F;
    // 初始滑动时，y轴的位置
    private float mInitialMotionY = 0F;
    private float mTouchSlop;
    /**
     * True means the parent takes the current move; the value is recomputed on every move.
     */
    private boolean isParentFirst = false;
    private VelocityTracker mVt = null;

    public NestRecyclerView(Context context) {
        this(context,null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        final ViewConfiguration config = ViewConfiguration.get(context);
        // The paging slop is the distance a sideways drag must exceed before it counts as
        // horizontal.
        mTouchSlop = config.getScaledPagingTouchSlop();
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStartTopY(int startTopY) {
        this.mStartTopY = startTopY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mVt = VelocityTracker.obtain();
                mVt.clear();
                mVt.addMovement(event);

                mLastX = event.getX();
                mLastY = event.getY();

                mInitialMotionX = mLastX;
                mInitialMotionY = mLastY;

                // Until the first move has been judged, the parent is kept from taking over the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mVt.addMovement(event);
                float x = event.getX();
                float y = event.getY();
                //判断是否拦截事件
                calIntercept(x, y);
                //根据拦截结果变更是否拦截事件(true=拦截，false=不拦截)
                if (isParentFirst) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Returning false without calling super means the list does not scroll for
                    // this move, and mLastX and mLastY keep their previous values.
                    return false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastY = y;
                mLastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                mVt.clear();
                mVt.recycle();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                mVt.clear();
                mVt.recycle();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void calIntercept(float nowX, float nowY) {
        int direction = judgeDirection(nowX, nowY);
        //水平滑动时不做意图判断，事件直接交给父控件
        if (direction == 1 || direction == 2) {
            isParentFirst = true;
            return;
        }
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        //左上角y
        int top = location[1];
        Log.d("calIntercept", "top is : " + top);
        //获取当前竖直滑动方向，如竖直向上，此参数为1，否则为0；
        int intent = nowY - mLastY < 0 ? 1 : 0;
        //获取当前列表中第一个Item位置
        int startIndex = ((LinearLayoutManager) this.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // Example with mStartTopY 200: the list's top is at 150 and item 0 is fully visible, so
        // dragging down hands the move to the parent, while dragging up keeps it in the list.
        if (top <= mStartTopY && startIndex == 0) {
            if (intent == 0) {
                isParentFirst = true;
            } else {
                isParentFirst = false;
            }
        } else if (top <= mStartTopY && startIndex > 0) {
            if (intent == 0) {
                isParentFirst = false;
            } else {
                isParentFirst = false;
            }
        } else if (top > mStartTopY && startIndex == 0) {
            if (intent == 0) {
                isParentFirst = true;
            } else {
                isParentFirst = true;
            }
        } else if (top > mStartTopY && startIndex > 0) {
            if (intent == 0) {
                isParentFirst = false;
            } else {
                isParentFirst = true;
            }
        } else {
            isParentFirst = false;
        }
    }

    private int judgeDirection(float nowX, float nowY){
        // x is measured from the last x, but y is measured from the initial touch point.
        float xDiff = Math.abs(nowX - mLastX);
        float yDiff = Math.abs(nowY - mInitialMotionY);
        if(xDiff>mTouchSlop && xDiff*0.5f>yDiff){
            isParentFirst = true;
            // Example: slop 16, touch down at x 100, now at x 140 with a y drift of 10. Since 40 >
            // 16 and 20 > 10, the move is horizontal, and mLastX becomes 116, so the next x
            // distance is taken from one slop past the start.
            mLastX = nowX-mInitialMotionX>0?(mInitialMotionX+mTouchSlop):(mInitialMotionX-mTouchSlop);
            return 1;
        }
        // Any move not judged horizontal returns 3 and goes on to the vertical checks.
        return 3;
    }

    private int judgeDirection(){
        mVt.computeCurrentVelocity(1000);
        float xVelocity = mVt.getXVelocity();
        float yVelocity = mVt.getYVelocity();
        Log.d("judgeDirection","vx = "+xVelocity+",vy = "+yVelocity);
        if(xVelocity>=0 && Math.abs(yVelocity/xVelocity)<=Math.sqrt(3)/3){
            //水平向右
            return 1;
        }else if(xVelocity<0 && Math.abs(yVelocity/xVelocity)<=Math.sqrt(3)/3){
            //水平向左
            return 2;
        }else if(yVelocity>0 && Math.abs(xVelocity/yVelocity)<=Math.sqrt(3)/3){
            //竖直向下
            return 3;
        }else if(yVelocity<0 && Math.abs(xVelocity/yVelocity)<=Math.sqrt(3)/3){
            //竖直向上
            return 4;
        }
        return 0;
    }
}
