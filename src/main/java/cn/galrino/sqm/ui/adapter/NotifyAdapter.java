/*
 * Shows a list of notification entries in one of two row layouts, picked from each item's own type
 * code. The caller's list reference is kept as-is, not copied; configureData swaps it and redraws
 * every row. The type reported by getItemViewType decides which layout onCreateViewHolder
 * inflates, and onBindViewHolder fills the holder that layout produced. A tap hands the holder's
 * last bound item to the optional click listener.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.notify.NotifyItem;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {

    /**
     * Not final, because configureData replaces it; may be null, which getItemCount treats as an
     * empty list.
     */
    private List<NotifyItem> mValues;
    private final OnNotifyClickListener mListener;

    public NotifyAdapter(List<NotifyItem> items, OnNotifyClickListener listener) {
        mValues = items;
        mListener = listener;
    }

    /**
     * Stores the given reference rather than a copy, so later changes to that list show only after
     * the next redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void configureData(List<NotifyItem> list) {
        mValues = list;
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 uses the official-notice layout and type 1 the process layout; the type comes
        // from getItemViewType for the same position.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_item_official, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_item_process, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type code unchanged, so the set of codes the data uses must match
        // the cases in onCreateViewHolder.
        return mValues.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotifyItem item = mValues.get(position);
        holder.mItem = item;
        holder.mTitleView.setText(item.getTitle());
        holder.mContentView.setText(item.getContent());
        holder.mTimeView.setText(item.getTime());

        // Only type 1 rows set an icon, chosen from the success flag; type 0 rows keep whatever
        // icon their layout defines.
        switch (item.getType()) {
            case 0:
                break;
            case 1:
                holder.mIvIcon.setImageResource(item.isSuccess()?R.mipmap.ic_notify_success:R.mipmap.ic_notify_failed);
                break;
        }

        // The listener reads holder.mItem when the tap happens rather than capturing the item, so
        // it reports whatever this holder was bound to last.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != mListener) {
                    mListener.onItemClicked(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != mValues ? mValues.size() : 0;
    }

    public interface OnNotifyClickListener {
        void onItemClicked(NotifyItem item);
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView mTitleView;
        TextView mContentView;
        TextView mTimeView;
        ImageView mIvIcon;
        TextView mStatusView;
        NotifyItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIvIcon=view.findViewById(R.id.iv_icon);
            mTitleView = view.findViewById(R.id.tv_title);
            mContentView = view.findViewById(R.id.tv_content);
            mTimeView = view.findViewById(R.id.tv_time);
            mStatusView = view.findViewById(R.id.tv_status);

        }

        @Override
        public String toString() {
            // Adds the content text to the default description, which helps when logging holders.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
