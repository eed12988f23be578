/*
 * Shows ranked goods, each row with title, sales count, coupon, post-coupon price, rank number,
 * estimated share commission and thumbnail. configure sets the ranking type and copies in the
 * goods list; the type decides whether a row shows two-hour or all-day sales. A tap on a row goes
 * to the optional click listener set through setOnItemClickListener.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.GoodsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.RankHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<GoodsInfo> mList = new ArrayList<>();
    /**
     * Set by configure; null or any value other than TwoHours makes rows show all-day sales.
     */
    private DTKApi.RankType mRankType;

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        final GoodsInfo goodsInfo = mList.get(position);
        holder.tvTitle.setText(goodsInfo.getDtitle());

        String sales;
        if (mRankType == DTKApi.RankType.TwoHours) {
            sales = holder.tvSales.getContext().getString(R.string.str_sales_two_hours, goodsInfo.getTwoHoursSales());
        } else {
            sales = holder.tvSales.getContext().getString(R.string.str_sales_all_day, goodsInfo.getDailySales());
        }
        holder.tvSales.setText(sales);

        // intValue drops the fraction, so a coupon price of 5.9 is shown as 5.
        holder.tvCoupon.setText("优惠券" + goodsInfo.getCouponPrice().intValue() + "元");
        holder.tvPrice.setText("券后￥" + NumberUtil.parseDoubleWith2(goodsInfo.getActualPrice()));
        // Concatenation turns the rank into text; passing the int straight to setText would be
        // read as a string resource id.
        holder.tvRanking.setText("" + goodsInfo.getRanking());

        // Estimated commission is the post-coupon price times the handled commission rate as a
        // percentage; for example 50.0 at 20 gives 50.0 × 20 / 100 = 10.0.
        Double comm = goodsInfo.getActualPrice() * goodsInfo.getCommRateHandled() / 100;

        holder.tvComm.setText("分享赚￥"+NumberUtil.parseDoubleWith2(comm));

        String url = goodsInfo.getMainPic();
        // A URL with no "http" in it gets the scheme added before Glide loads it.
        url = fixUrl(url);

        Glide.with(holder.itemView.getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_logo)).into(holder
                .ivThumb);


        // The lambda captures this position's goods, and the listener field is read at tap time,
        // so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(goodsInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class RankHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView tvSales;
        TextView tvTitle;
        TextView tvCoupon;
        TextView tvPrice;
        TextView tvComm;
        TextView tvRanking;

        public RankHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvComm = itemView.findViewById(R.id.tv_comm);
            tvRanking = itemView.findViewById(R.id.tv_ranking);
        }
    }

    /**
     * The object must be a List of GoodsInfo: the unchecked cast fails with ClassCastException for
     * any other type, and a null argument makes addAll throw.
     */
    public void configure(DTKApi.RankType rankType,Object object) {
        this.mRankType = rankType;
        mList.clear();
        mList.addAll((List<GoodsInfo>)object);
        notifyDataSetChanged();
    }

    /**
     * Null is returned as-is, and any URL already containing "http", including "https", is
     * returned unchanged.
     */
    private String fixUrl(String url) {
        if (url == null) {
            return url;
        }
        if (url.contains("http")) {
            return url;
        }
        return "http:" + url;
    }

    public interface OnItemClickListener {
        void onItemClicked(GoodsInfo goodsInfo);
    }
}
