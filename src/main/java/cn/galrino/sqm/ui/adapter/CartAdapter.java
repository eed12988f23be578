/*
 * Shows cart items as rows. `configure` replaces the list, and `onBindViewHolder` fills the title,
 * signup time, commission and status from each `CartItem`. Taps and long presses go to the one
 * `OnCartItemClickListener` set on the adapter. Expired items are dimmed to half opacity and get
 * no click handler, so only live items reach `onItemClicked`. Every row, expired or not, forwards
 * long presses to `onItemLongClicked`.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.cart.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务车列表：有效的任务点击进入订单详情，已过期的置灰、不能再提交；任何一项都可长按删除。
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Holds only the references copied in by `configure`, and positions index straight into it.
     */
    private List<CartItem> mList = new ArrayList<>();
    private OnCartItemClickListener mListener;

    public void setOnCartItemClickListener(OnCartItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole list with the given items and redraws every row.
     */
    public void configure(List<CartItem> items) {
        // `items` must not be null, since `addAll` needs a collection.
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CartItem item = mList.get(position);
        holder.tvTitle.setText(item.getTitle());
        // A null time still sets an empty string, so a recycled row never keeps the previous
        // item's time.
        holder.tvTime.setText(item.getTime() == null ? "" : "报名时间：" + TimeUtil.date2String(item.getTime()));
        // The commission is rounded to two decimals before going into the string resource, e.g.
        // 3.5 becomes "3.50".
        holder.tvComm.setText(holder.itemView.getContext().getString(R.string.str_comm_normal_ph,
                String.format("%.2f", item.getCommission())));
        holder.tvStatus.setText(item.isExpired() ? "已过期" : "待提交");
        // Alpha is set in both cases because holders are reused, so a live item bound into a
        // dimmed row must restore full opacity.
        holder.itemView.setAlpha(item.isExpired() ? 0.5F : 1F);
        // 已过期的任务不能再提交订单，只响应长按删除
        if (item.isExpired()) {
            // The listener is cleared explicitly because this holder may still carry the click
            // listener from a live item it showed earlier.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks.
                    if (mListener != null) {
                        mListener.onItemClicked(item);
                    }
                }
            });
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(item, v);
                }
                // Returning true consumes the long press even with no listener, so no ordinary
                // click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnCartItemClickListener {
        void onItemClicked(CartItem item);

        void onItemLongClicked(CartItem item, View itemView);
    }

    /**
     * The four text views are looked up once per holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvComm, tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvComm = itemView.findViewById(R.id.tv_comm);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
