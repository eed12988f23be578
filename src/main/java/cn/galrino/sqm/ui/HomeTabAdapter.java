/*
 * Adapter for the home bottom tab bar, built on TabIndicator.ITabAdapter. getView inflates a tab
 * view, or reuses one whose holder sits in its tag, and then configView applies that position's
 * selection state and unread dot. Selection and unread counts live here, and each change calls
 * notifyChange. A click only reports its index to the listener, so the listener must call
 * selectItem for the highlight to move.
 */
package cn.galrino.sqm.ui;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.TabIndicator;

import java.util.List;

/**
 * 首页底部标签栏适配器：图标 + 标题，选中项换成选中图标和主题色，可在某个标签上显示未读数红点。
 */
public class HomeTabAdapter extends TabIndicator.ITabAdapter {
    /**
     * Defaults to 0, so the first tab starts selected.
     */
    private int mSelectedIndex;
    /**
     * The caller's list is kept, not copied, and is read by index on every bind.
     */
    private List<ItemBean> mItems;
    private OnTabClickedListener mOnTabClickedListener;
    /**
     * Unread count per tab index; a tab that was never given a count shows no dot.
     */
    private SparseIntArray mRedDots = new SparseIntArray();

    public HomeTabAdapter(List<ItemBean> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(View convertView, ViewGroup parent, final int position) {
        TabViewHolder holder;
        // A reused view already carries its holder and red-dot background, so both are built only
        // once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tab, parent, false);
            holder = new TabViewHolder();
            holder.iconView = convertView.findViewById(R.id.iv_icon);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.redDotView = convertView.findViewById(R.id.tv_red_dot);
            // 红点：圆角红底
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xFFF44336);
            // The radius is 8dp converted to pixels; for example, 16px at density 2.0.
            dot.setCornerRadius(parent.getResources().getDisplayMetrics().density * 8);
            holder.redDotView.setBackground(dot);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        configView(convertView, holder, position);
        // The listener is set again on each bind, so a reused view reports the position it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set.
                if (mOnTabClickedListener != null) mOnTabClickedListener.onTabClicked(position);
            }
        });
        return convertView;
    }

    private void configView(View convertView, TabViewHolder holder, int position) {
        ItemBean item = getItem(position);
        // Selection is a plain index comparison, so exactly one tab is highlighted while
        // mSelectedIndex is within range.
        boolean isSelect = mSelectedIndex == position;
        holder.titleView.setText(item.getTitle());
        holder.titleView.setTextColor(convertView.getResources().getColor(isSelect ? R.color.colorAccent : R.color.default_gray));
        holder.iconView.setImageResource(isSelect ? item.getIconSelectedRes() : item.getIconRes());
        // SparseIntArray.get returns 0 for a missing key, which hides the dot.
        int count = mRedDots.get(position);
        holder.redDotView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text; 150 shows "99+" and 5 shows "5". The text is set
        // even when the dot is hidden.
        holder.redDotView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public ItemBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void selectItem(int index) {
        // Any int is stored without checks; an index outside the tabs leaves no tab highlighted.
        mSelectedIndex = index;
        notifyChange();
    }

    @Override
    public int getSelectedItem() {
        return mSelectedIndex;
    }

    /**
     * Shows count on the tab at index; a count of 0 or less hides the dot.
     */
    public void changeRedDot(int index, int count) {
        // Stored even when 0, so a 0 replaces an earlier count and hides the dot.
        mRedDots.put(index, count);
        notifyChange();
    }

    public void setOnTabClickedListener(OnTabClickedListener onTabClickedListener) {
        mOnTabClickedListener = onTabClickedListener;
    }

    /**
     * Caches the three child views, so rebinding skips findViewById.
     */
    static class TabViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView redDotView;
    }

    /**
     * A tab's title plus drawable resource ids for its normal and selected icons.
     */
    public static class ItemBean {
        private String title;
        private int iconRes;
        private int iconSelectedRes;

        public ItemBean(String title, int iconRes, int iconSelectedRes) {
            this.title = title;
            this.iconRes = iconRes;
            this.iconSelectedRes = iconSelectedRes;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getIconSelectedRes() {
            return iconSelectedRes;
        }
    }

    /**
     * Receives the clicked index, even when that tab is already selected.
     */
    public interface OnTabClickedListener {
        void onTabClicked(int index);
    }
}
