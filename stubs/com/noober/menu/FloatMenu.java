/*
 * Stand-in for noober FloatMenu (com.noober.menu.FloatMenu), which no registry serves. Only the
 * members the app calls. A PopupWindow that lists the items given to items(...) as rows of text on
 * a white card; show() opens it over the middle of the anchor view, and a tap on a row closes it
 * and calls OnItemClickListener with the row's position.
 */
package com.noober.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 浮动菜单
 */
public class FloatMenu extends PopupWindow {

    private final Activity mActivity;
    private final View mAnchor;
    private final LinearLayout mMenuLayout;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public FloatMenu(Activity activity, View anchor) {
        super(activity);
        mActivity = activity;
        mAnchor = anchor;
        mMenuLayout = new LinearLayout(activity);
        mMenuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(4));
        mMenuLayout.setBackground(card);
        mMenuLayout.setElevation(dp(4));
        setContentView(mMenuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击菜单外部关闭
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置菜单项，替换原来的菜单项
     */
    public void items(String... items) {
        mMenuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(items[i]);
            item.setTextColor(Color.BLACK);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(dp(16), dp(12), dp(16), dp(12));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(v, position);
                    }
                }
            });
            mMenuLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 在锚点 View 的中间弹出
     */
    public void show() {
        if (mActivity.isFinishing() || mAnchor.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        mAnchor.getLocationInWindow(location);
        showAtLocation(mAnchor, Gravity.TOP | Gravity.START,
                location[0] + mAnchor.getWidth() / 2, location[1] + mAnchor.getHeight() / 2);
    }

    private int dp(float dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
