/*
 * Binds a list of WithdrawBean records into RecyclerView rows of R.layout.item_withdraw, showing
 * icon, title, money, time and a status label. configure replaces the whole list and redraws, and
 * onBindViewHolder reads from that list by position. Rows whose status is 2 become clickable and
 * pass the record's reject reason to the OnItemListener given to setOnItemListener.
 */
package cn.galrino.sqm.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.withdraw.WithdrawBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.ViewHolder> {

    /**
     * Rows are copied into this list by configure, so later edits to the caller's list are not
     * seen until configure runs again.
     */
    private List<WithdrawBean> mList = new ArrayList<>();
    /**
     * May stay null, in which case clicks on rejected rows do nothing.
     */
    private OnItemListener mListener;

    public void setOnItemListener(OnItemListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_withdraw, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        WithdrawBean bean = mList.get(i);
        viewHolder.ivIcon.setImageResource(R.mipmap.ic_logo);
        // A null or empty title falls back to a fixed literal, so a row never shows a blank title.
        String title = TextUtils.isEmpty(bean.getTitle()) ? "提现" : bean.getTitle();
        viewHolder.tvTitle.setText(title);
        viewHolder.tvMoney.setText(viewHolder.itemView.getContext().getString(R.string.money_placeholder,bean.getMoney()));
        viewHolder.tvTime.setText(TimeUtil.date2String(bean.getTime()));
        // Status 0, 1 and 2 map to three fixed labels; any other value, for example 5, leaves the
        // label with no text.
        String status = bean.getStatus() == 0 ? "提现中" : bean.getStatus() == 1 ? "已完成" : bean.getStatus() == 2 ? "已拒绝" : "";
        viewHolder.tvStatus.setText(status);
        // Holders are recycled, so the click listener must be set or cleared on every bind;
        // without the null branch a row reused from a status-2 record would still report that
        // record's reject reason.
        if (bean.getStatus() == 2) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks.
                    if (mListener != null) {
                        mListener.onItemClicked(bean.getRejectReason());
                    }
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void configure(List<WithdrawBean> withdrawList) {
        mList.clear();
        mList.addAll(withdrawList);
        // Whole-list refresh that rebinds every visible row, with no per-item animations.
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        void onItemClicked(String reason);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvTime, tvMoney;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
