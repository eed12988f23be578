/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves. Only the members the app calls, plus autoRefresh()/autoLoadMore() to start the
 * two states from code. A FrameLayout around the content view from the layout file: pulling the
 * content down past the header height (while it is at its top) starts a refresh and calls the
 * OnRefreshListener; pushing it up while it is at its end, or a list scrolling to its last item,
 * starts a load and calls the OnLoadMoreListener. finishRefresh/finishLoadMore end the states.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;
    private static final int HEADER_HEIGHT_DP = 60;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private BezierRadarHeader mHeader;
    private final ProgressBar mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private boolean mPulling;
    private float mDownX;
    private float mDownY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        // 头部在最底层，内容下移时露出；加载中的进度条在最上层，贴着底边
        mHeader = new BezierRadarHeader(context);
        addView(mHeader, 0, headerParams());
        mFooter = new ProgressBar(context);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(mHeaderHeight / 2, mHeaderHeight / 2,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private LayoutParams headerParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局文件里的内容在头部之后加入，进度条要重新放到最上层
        bringChildToFront(mFooter);
        View target = findScrollable(getContent());
        if (target instanceof RecyclerView) {
            // 快速滑动（fling）到最后一项时也要触发加载
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setRefreshHeader(BezierRadarHeader header) {
        removeView(mHeader);
        mHeader = header;
        addView(header, 0, headerParams());
    }

    /**
     * 直接进入刷新状态并回调 OnRefreshListener
     *
     * @return 已在刷新或加载中时返回 false
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * 直接进入加载状态并回调 OnLoadMoreListener
     *
     * @return 未开启加载、没有监听或已在刷新/加载中时返回 false
     */
    public boolean autoLoadMore() {
        return startLoadMore();
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * 结束刷新：头部收起。成功与否只影响原库头部的提示文字，这里两者相同
     */
    public void finishRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mHeader.setRefreshing(false);
        animateContentTo(0);
    }

    public void finishLoadMore(boolean success) {
        if (!mLoading) {
            return;
        }
        // Finishing a load only hides the progress bar, because this stub never moves the content
        // up while loading. The library slides the content up to show its footer during a load and
        // slides it back when the load finishes.
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setRefreshing(true);
        animateContentTo(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private boolean startLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mLoading || mRefreshing) {
            return false;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
                    break;
                }
                if (dy > 0 && !mRefreshing && !mLoading && !canTargetScroll(-1)) {
                    // 内容已在顶部还往下拉：接管事件，从这里开始计算下拉距离
                    mPulling = true;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < 0 && !canTargetScroll(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 处理这次按下（例如内容为空），由自己跟踪
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mPulling) {
                    if (dy > mTouchSlop && !mRefreshing && !mLoading) {
                        mPulling = true;
                        mDownY = ev.getY();
                    } else if (dy < -mTouchSlop) {
                        startLoadMore();
                    }
                    return true;
                }
                moveContent(Math.max(0, dy) * DRAG_RATE, ev.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    View content = getContent();
                    if (content != null && content.getTranslationY() >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        animateContentTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void moveContent(float offset, float x) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.onPull(offset, x);
    }

    private void animateContentTo(float offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        View content = getContent();
        float from = content != null ? content.getTranslationY() : 0;
        mAnimator = ValueAnimator.ofFloat(from, offset);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveContent((Float) animation.getAnimatedValue(), -1);
            }
        });
        mAnimator.start();
    }

    /**
     * 内容：第一个不是头部和进度条的子 View
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /**
     * 内容里真正滚动的 View：第一个可见的列表或滚动容器，没有时返回 null
     */
    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? findScrollable(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canTargetScroll(int direction) {
        View content = getContent();
        View target = findScrollable(content);
        if (target == null) {
            target = content;
        }
        return target != null && target.canScrollVertically(direction);
    }
}
