/*
 * Horizontal strip that builds equal-width tab views from an adapter. setAdapter stores the
 * adapter, gives it this view's update runnable, and builds the views at once. Later, the
 * adapter's notifyChange runs that runnable, which rebuilds the views and requests layout. Each
 * rebuild removes all children and asks the adapter for each position's view, passing back the
 * view made for that position in an earlier build so the adapter can reuse it.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabIndicator extends LinearLayout {
    /**
     * Given to the adapter as its change callback, so adapter data changes redraw this indicator.
     */
    private Runnable updateObservable = new UpdateRunnable();

    private ITabAdapter mAdapter;
    /**
     * Indexed by position. It only grows: when the count shrinks, views past it stay cached for
     * later reuse.
     */
    private List<View> mCacheViews = new ArrayList<>(10);


    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * 初始化view
     */
    private void initView() {
        setOrientation(HORIZONTAL);
    }


    private class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            update();
            requestLayout();
        }
    }

    public static abstract class ITabAdapter {
        private Runnable observable;

        /**
         * Package-private, so only the indicator sets the callback.
         */
        void setObservable(Runnable run) {
            this.observable = run;
        }

        protected void notifyChange() {
            // Before the adapter is attached to an indicator, notifyChange does nothing.
            if (observable != null) {
                observable.run();
            }
        }

        /**
         * item计数
         *
         * @return item计数
         */
        public abstract int getCount();

        /**
         * 获取指定位置item对象
         *
         * @param index index位置
         * @return 指定位置的item对象
         */
        public abstract Object getItem(int index);

        /**
         * 获取指定位置view
         *
         * @param convertView 缓存view。如果不为空，则需要利用缓存重新设置新数据
         * @param parent      调用此方法的View的容器，rootView
         * @param position    指定view位置
         * @return 需要展示的item view
         */
        public abstract View getView(View convertView, ViewGroup parent, int position);

        /**
         * 选择某个位置
         *
         * @param position 选择位置
         */
        public abstract void selectItem(int position);

        /**
         * 选中的位置
         *
         * @return 选中位置
         */
        public abstract int getSelectedItem();
    }

    /**
     * 设置适配器。完成更新数据
     *
     * @param adapter 适配器
     */
    public void setAdapter(ITabAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setObservable(updateObservable);
        update();
    }

    /**
     * 更新数据
     */
    private void update() {
        if (mAdapter == null) {
            return;
        }
        removeAllViews();
        int size = mAdapter.getCount();
        for (int i = 0; i < size; i++) {
            View view = null;
            if (i < mCacheViews.size()) {
                // Reuses the view built for this position in an earlier update, or null the first
                // time.
                view = mCacheViews.get(i);
            }
            view = mAdapter.getView(view, this, i);
            // Only new positions are cached. If the adapter returns a different view for a cached
            // position, the cache keeps the first one.
            if (i >= mCacheViews.size()) {
                mCacheViews.add(view);
            }
            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            view.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            addView(view);
        }
        // Schedules a redraw that can be posted from any thread.
        postInvalidate();
    }

}
