/*
 * ScrollView that tracks its vertical scroll offset and decides touch handling with one threshold
 * of 2147 px. Up to that offset it intercepts every touch event itself. Past it, it stops nested
 * scrolling and lets touches reach its children.
 */
package cn.galrino.sqm.ui.widget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private boolean canHandle = false;
    private int mScrollY = 0;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // onInterceptTouchEvent reads this cached offset.
        mScrollY = t;
        Log.d("MyScrollView", "onScrollChanged:" + mScrollY);
        if (mScrollY > 2147) {
            stopNestedScroll();
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.d("MyScrollView", "onNestedFling:" + velocityY);
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent implementation is never called, and the result depends only on the cached
        // offset: 2000 intercepts the event, while 2200 passes it on.
        boolean isIntegrate = mScrollY > 2147 ? false : true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                isIntegrate = mScrollY > 2147 ? false : true;
                break;
        }
        return isIntegrate;
    }

    public void setCanHandle(boolean canHandle) {
        this.canHandle = canHandle;
    }

}
