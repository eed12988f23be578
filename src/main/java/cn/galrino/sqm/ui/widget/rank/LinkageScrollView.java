package cn.galrino.sqm.ui.widget.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 联动滚动的 ScrollView：自己滚动时，让 setScrollView 指定的另一个 ScrollView 滚到同一位置
 * （榜单左侧标题列和右侧数据列一起上下滚）。
 */
public class LinkageScrollView extends ScrollView {

    private LinkageScrollView mScrollView;

    public LinkageScrollView(Context context) {
        super(context);
    }

    public LinkageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view that follows this one. Two views may follow each other: scrolling to the offset a
     * view already has changes nothing, so the mirroring stops there.
     */
    public void setScrollView(LinkageScrollView scrollView) {
        mScrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollView != null && mScrollView.getScrollY() != t) {
            mScrollView.scrollTo(mScrollView.getScrollX(), t);
        }
    }
}
