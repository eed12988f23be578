/*
 * Shows orders as rows that carry a status badge, title, paid price, commission, creation time,
 * order number and thumbnail. configure copies the given orders into an internal list and redraws.
 * The constructor fills a map from status code to badge label, and onBindViewHolder uses the same
 * code to choose the badge background. Image URLs without a scheme get one added before Glide
 * loads them.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.OrderDetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    private OnOrderItemClickListener mOnOrderItemClickListener;
    /**
     * Owned by the adapter: configure copies entries in, so the caller's list can change without
     * affecting the rows.
     */
    private List<OrderDetail> mList = new ArrayList<>();

    public OrderAdapter() {
        // The field initializer of mStatusMap runs before this constructor body, so the map exists
        // by the time these puts run even though it is declared below.
        mStatusMap.put(0, "已下单");
        mStatusMap.put(1, "已失效");
        mStatusMap.put(2, "已结算");
        mStatusMap.put(3, "已维权");
    }

    /**
     * Maps each status code 0 to 3 to its badge label; any other code has no entry and gets null
     * from get.
     */
    private Map<Integer, String> mStatusMap= new HashMap<>();

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, final int position) {
        final OrderDetail orderDetail = mList.get(position);
        int status = orderDetail.getDbOrderStatus();
        // Sets the label first; the switch below only picks a background and leaves it unchanged
        // for codes outside 0 to 3.
        holder.mBtStatus.setText(mStatusMap.get(status));
        switch (status) {
            case 0:
                holder.mBtStatus.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_btn_status));
                break;
            case 1:
            // Codes 1 and 3 share the invalid-style background, while 0 and 2 each have their own.
            case 3:
                holder.mBtStatus.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_btn_status_invalid));
                break;
            case 2:
                holder.mBtStatus.setBackground(holder.itemView.getContext().getDrawable(R.drawable.bg_btn_status_checked));
                break;
        }

        //第一行
        String title = orderDetail.getTitle();
        holder.mTvTitle.setText(title);
        holder.mTvPayPrice.setText("￥" + orderDetail.getPriceFnl());

        //第二行
        Context context = holder.itemView.getContext();

        holder.mTvComm.setText("￥" + orderDetail.getCommission());


        // The creation time is formatted to the second by TimeUtil before display.
        String time = TimeUtil.date2StringWithSecond(orderDetail.getDbGmtCreate());
        holder.mTvTime.setText(time);

        holder.mTvOrderId.setText("订单号："+orderDetail.getOrderId());

        String imgUrl = orderDetail.getImgUrl();

        // A URL with no "http" in it gets one added; for example a path beginning with two slashes
        // becomes "http:" followed by that path.
        imgUrl = fixUrl(imgUrl);

        // The placeholder logo shows while the image loads.
        Glide.with(context).load(imgUrl)
            .apply(new RequestOptions().placeholder(R.mipmap.ic_logo))
            .into(holder.mIvIcon);
    }

    public void setOnOrderItemClickListener(OnOrderItemClickListener onOrderItemClickListener) {
        mOnOrderItemClickListener = onOrderItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {

        ImageView mIvIcon;
        Button mBtStatus;
        TextView mTvTitle;
        TextView mTvPayPrice;
        TextView mTvComm;
        TextView mTvTime;
        TextView mBtFinish;
        TextView mTvOrderId;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mBtStatus = itemView.findViewById(R.id.bt_status);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvComm = itemView.findViewById(R.id.tv_comm);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mBtFinish = itemView.findViewById(R.id.bt_finish);
            mTvOrderId=itemView.findViewById(R.id.tv_order_id);
            mTvPayPrice=itemView.findViewById(R.id.tv_pay_price);
        }
    }

    /**
     * Clears and refills the owned list, so passing the same list the caller already passed before
     * still works.
     */
    public void configure(List<OrderDetail> rebateList) {
        mList.clear();
        mList.addAll(rebateList);
        notifyDataSetChanged();
    }

    /**
     * Returns null unchanged; any string containing "http" anywhere, including "https" URLs, also
     * passes through untouched.
     */
    private String fixUrl(String imgUrl) {
        if (imgUrl == null) {
            return imgUrl;
        }

        if (imgUrl.contains("http")) {
            return imgUrl;
        }
        return "http:" + imgUrl;
    }

    public interface OnOrderItemClickListener {

    }
}
