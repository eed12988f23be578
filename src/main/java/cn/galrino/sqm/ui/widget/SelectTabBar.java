/*
 * Row of text tabs with one selected at a time. The first child of the inflated layout is the tab
 * container. setItemList fills it with one fixed-size TextView per string, and updateViews marks
 * the selected tab and attaches the click handlers again. A click reports its index to the
 * listener before it becomes the selection and the row is redrawn. Setting the initial selection
 * does not call the listener.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;

/**
 * Description:选择TabBar
 */
public class SelectTabBar extends LinearLayout {
    /**
     * item的监听
     */
    public interface OnItemListener {
        /**
         * 选择改变时
         *
         * @param index selected index
         */
        void onItemSelected(int index);
    }

    private ViewGroup mRootView;
    /**
     * Not reset by setItemList. After index 3 is selected, setItemList("a", "b") leaves no tab
     * selected.
     */
    private int mSelectedIndex = 0;

    private OnItemListener mOnItemListener;

    public SelectTabBar(Context context) {
        this(context, null);
    }

    public SelectTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SelectTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.layout_select_tab_bar, this);

        init();
    }

    private void init() {
        // Assumes the inflated layout's first child is a LinearLayout holding the tabs.
        mRootView = (LinearLayout) getChildAt(0);
        updateViews();
    }

    private void updateViews() {
        int childCount = mRootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child of the container must be a TextView, or this cast fails.
            final TextView textView = (TextView) mRootView.getChildAt(i);
            textView.setSelected(mSelectedIndex == i);
            // The selected tab gets white text and the others get the primary color; the
            // background selector follows setSelected.
            textView.setTextColor(mSelectedIndex == i ? 0xFFFFFFFF : getResources().getColor(R.color.colorPrimary));
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        // The listener fires even when the tab is already selected, and before
                        // mSelectedIndex changes.
                        mOnItemListener.onItemSelected(position);
                    }
                    mSelectedIndex = position;
                    updateViews();
                }
            });
        }
        requestLayout();

    }

    private TextView newOneView(String text) {
        TextView view = new TextView(getContext());
        // Each tab is 80 dp wide and 30 dp tall, converted to pixels for the current screen.
        view.setLayoutParams(new LayoutParams(ScreenUtils.dip2px(80, getContext()), ScreenUtils.dip2px(30, getContext())));
        view.setBackgroundResource(R.drawable.selector_tab_btn);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.colorPrimary));
        return view;
    }

    /**
     * 设置选项列表
     *
     * @param items 选择项
     */
    public void setItemList(String... items) {
        // Old tabs are dropped first, so each call replaces the list rather than adding to it.
        mRootView.removeAllViews();

        for (String item : items) {
            mRootView.addView(newOneView(item));
        }

        updateViews();
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }
}
