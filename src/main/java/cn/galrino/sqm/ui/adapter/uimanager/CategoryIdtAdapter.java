/*
 * Supplies tab views for TabIndicator from a list of TabItem titles. The tab at mSelectedIndex
 * gets the accent color and a visible bottom line, and the others get gray text and no line. The
 * selection changes only through selectItem, which stores the index and calls notifyChange. A tab
 * click only reports its position to OnTabClickedListener, so the owner decides whether to select
 * that tab.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.TabIndicator;

import java.util.List;

public class CategoryIdtAdapter extends TabIndicator.ITabAdapter {
    /**
     * Starts at 0, so the first tab is highlighted before any selectItem call.
     */
    private int mSelectedIndex;
    private List<TabItem> mItems;
    private OnTabClickedListener mOnTabClickedListener;

    public CategoryIdtAdapter(List<TabItem> items) {
        // The list is kept by reference, not copied, so edits by the caller show up on the next
        // getView.
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }


    @Override
    public View getView(View convertView,  ViewGroup parent, final int position) {
        TabViewHolder holder;
        // Tab views are reused: a new one is inflated only when no convertView is given, and its
        // child views are cached in a TabViewHolder tag so reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_category, parent, false);
            TextView title = convertView.findViewById(R.id.title);
            View line = convertView.findViewById(R.id.bottom_line);
            holder = new TabViewHolder();
            holder.titleView = title;
            holder.bottomLine = line;
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        configView(convertView, holder, position);
        // The listener is replaced on every call because a reused view may now stand for another
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnTabClickedListener !=null)mOnTabClickedListener.onTabClicked(position);
            }
        });
        return convertView;
    }

    private void configView(View convertView, TabViewHolder holder, int position) {
        TabItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        // Compared against the stored index, so an index outside 0 to getCount()-1 highlights no
        // tab.
        boolean isSelect = mSelectedIndex == position;
        int color = convertView.getResources().getColor(isSelect? R.color.colorAccent : R.color.default_gray);
        holder.titleView.setTextColor(color);
        holder.bottomLine.setVisibility(isSelect?View.VISIBLE:View.GONE);
    }

    @Override
    public TabItem getItem(int position) {
        return mItems.get(position);
    }


    @Override
    public void selectItem(int index) {
        mSelectedIndex = index;
        notifyChange();
    }

    @Override
    public int getSelectedItem() {
        return mSelectedIndex;
    }

    public void setOnTabClickedListener(OnTabClickedListener onTabClickedListener) {
        mOnTabClickedListener = onTabClickedListener;
    }

    static class TabViewHolder {
        TextView titleView;
        View bottomLine;
    }

    public static class TabItem {

        public TabItem(String title) {
            this.title = title;
        }

        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public interface OnTabClickedListener {
        void onTabClicked(int position);
    }
}
