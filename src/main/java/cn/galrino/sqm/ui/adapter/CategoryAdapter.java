/*
 * Horizontal category strip. `configure` loads the list and resets the selection to the first
 * entry. Each bound row is colored and underlined according to whether its position equals
 * `mSelected`. A tap moves `mSelected`, rebinds only the old and new rows, and hands the tapped
 * `CategoryItem` to the listener.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.rebate.CategoryItem;

/**
 * 排行榜顶部的横向分类条：点中的分类高亮并带下划线，点击回调所选分类。
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClicked(CategoryItem item);
    }

    private final List<CategoryItem> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Position in `mDatas` of the highlighted row; it stays 0 on an empty list, where no row
     * matches.
     */
    private int mSelected = 0;

    public void configure(List<CategoryItem> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        // Reset because the previous index may point past the end of the new list or at a
        // different category.
        mSelected = 0;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        CategoryItem item = mDatas.get(position);
        boolean selected = position == mSelected;
        holder.title.setText(item.getCname());
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.colorAccent : R.color.default_gray));
        holder.bottomLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, since
                // inserts or removals can make the bound position stale. `NO_POSITION` means the
                // row is being removed or the data is mid-update.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int old = mSelected;
                mSelected = pos;
                // Only the two affected rows are rebound. Tapping the already selected row
                // notifies the same position twice and still fires the callback.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                if (mListener != null) {
                    mListener.onItemClicked(mDatas.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final View bottomLine;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }
}
