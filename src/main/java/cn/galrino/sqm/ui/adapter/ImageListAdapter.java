/*
 * Horizontal list of image URLs, each with a checkbox. `configure` copies the `ImgItem`
 * references, and binding loads the picture through Glide with the logo as placeholder and draws
 * the box from the item's `selected` flag. Tapping the picture reports the list and position to
 * `onItemClicked`. Tapping the box flips the flag inside the shared `ImgItem` itself, rebinds that
 * row, then reports to `onItemSelectClicked`. The caller's own objects therefore already hold the
 * new state when it hears of the change.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.R;

/**
 * 分享商品页的横向图片列表：点图片看大图，点右上角的勾选框选中/取消（用于保存到相册）。
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClicked(List<ImgItem> data, int position);

        void onItemSelectClicked(List<ImgItem> data, int position);
    }

    /**
     * `url` never changes after construction, and `selected` is private with no setter. Only code
     * in this file can change it, and only the checkbox click does.
     */
    public static class ImgItem {
        private String url;
        private boolean selected;

        public ImgItem(String url, boolean selected) {
            this.url = url;
            this.selected = selected;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Listeners receive this live list, not a copy, so a later `configure` changes what a held
     * reference shows.
     */
    private final List<ImgItem> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    public void configure(List<ImgItem> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        ImgItem item = mDatas.get(position);
        // Loading into the same `ImageView` replaces any request left from the item this recycled
        // row showed before.
        Glide.with(holder.itemView.getContext()).load(item.getUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_logo)).into(holder.image);
        holder.select.setSelected(item.isSelected());
        // Both the view's selected state and the platform checkbox drawable follow the flag, so
        // recycled rows are redrawn correctly.
        holder.select.setImageResource(item.isSelected() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a row whose position is gone are ignored, as are taps when no listener
                // is set.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemClicked(mDatas, pos);
                }
            }
        });
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ImgItem clicked = mDatas.get(pos);
                // The flag is flipped before `notifyItemChanged`, so the rebind draws the new
                // state. It is also flipped before the callback, so the listener reads the updated
                // value.
                clicked.selected = !clicked.selected;
                notifyItemChanged(pos);
                if (mListener != null) {
                    mListener.onItemSelectClicked(mDatas, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView select;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            select = itemView.findViewById(R.id.iv_select);
        }
    }
}
