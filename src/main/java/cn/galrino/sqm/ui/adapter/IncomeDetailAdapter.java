/*
 * Shows a list of income records, all in a single row layout. The record's type code chooses a
 * description string from mContentMap, built in the constructor, and also decides the status line.
 * For types 0 and 7 the status line shows the review state. For other types it shows a fixed
 * notice only when the record is not available.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.income.IncomeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter<IncomeDetailAdapter.ViewHolder> {

    private List<IncomeBean> mList;
    /**
     * Maps record type codes 0 to 8 to description string resource ids. It is filled once in the
     * constructor.
     */
    private SparseArray<Integer> mContentMap = new SparseArray<>();

    public IncomeDetailAdapter() {
        mContentMap.put(0, R.string.desc_self_task);
        mContentMap.put(1, R.string.desc_sub_task);
        mContentMap.put(2, R.string.desc_sub_sub_task);
        mContentMap.put(3, R.string.desc_self_shared_task);
        mContentMap.put(4, R.string.desc_sub_shared_task);
        mContentMap.put(5, R.string.desc_sub_vip);
        mContentMap.put(6, R.string.desc_sub_sub_vip);
        mContentMap.put(7, R.string.desc_self_task_auditing);
        mContentMap.put(8, R.string.desc_daily_sign_in);
    }

    public void configureData(List<IncomeBean> list) {
        // Keeps the caller's list itself, so later changes to that list show only after another
        // notify.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_detail_staff, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The view type is the record type. Only one layout is ever inflated, so here it serves
        // only to choose the status branch.
        int type = getItemViewType(position);
        IncomeBean bean = mList.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvContent.setText(mContentMap.get(bean.getType()));
        Glide.with(context).load(bean.getIcon())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_logo)).into(viewHolder.ivIcon);
        viewHolder.tvTime.setText(TimeUtil.date2String(bean.getCreateTime()));
        // The amount is inserted through the money_placeholder format string.
        viewHolder.tvMoney.setText(context.getString(R.string.money_placeholder, bean.getIncome()));
        // For types 0 and 7 the status codes 0, 1 and 2 map to three labels. Any other code leaves
        // the view visible with empty text.
        if (type == 0 || type == 7) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            String content = bean.getStatus() == 0 ? "已提交" :
                    bean.getStatus() == 1 ? "审核中" :
                            bean.getStatus() == 2 ? "成功" : "";
            viewHolder.tvStatus.setText(content);
        } else {
            // For all other types the fixed notice is shown only when isAvailable is false.
            viewHolder.tvStatus.setVisibility(bean.isAvailable() ? View.GONE : View.VISIBLE);
            viewHolder.tvStatus.setText("会员可提现");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
