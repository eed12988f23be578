/*
 * ListView adapter that renders one row of order statistics for each RankItem and reuses rows
 * through a ViewHolder stored in the row's tag. Besides the raw totals, it derives two ratios from
 * each item: commission over money, and commission over order count. Rows are striped by position.
 */
package cn.galrino.sqm.ui.widget.rank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.RankItem;

import java.util.List;

public class RightAdapter extends ArrayAdapter<RankItem> {

    /**
     * Layout id inflated for every new row; the layout must contain all five TextView ids looked
     * up below.
     */
    private int resourceId;

    public RightAdapter(Context context, int resource, List<RankItem> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankItem rankItem = getItem(position);
        ViewHolder viewHolder;
        // A fresh row runs the findViewById calls once; a recycled row takes the cached holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.totalMoney = convertView.findViewById(R.id.tv_total_money);
            viewHolder.totalCommission = convertView.findViewById(R.id.tv_total_commission);
            viewHolder.totalCount = convertView.findViewById(R.id.tv_order_count);
            viewHolder.totalInvalid = convertView.findViewById(R.id.tv_total_invalid);
            viewHolder.totalRefund = convertView.findViewById(R.id.tv_total_refund);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.totalMoney.setText(String.valueOf(NumberUtil.parseDoubleWith2(rankItem.getTotalMoney())));
        viewHolder.totalCommission.setText(String.valueOf(NumberUtil.parseDoubleWith2(rankItem.getTotalCommission())));
        viewHolder.totalCount.setText(String.valueOf(rankItem.getOrderCount()));
        // Commission divided by money, or 0 when money is 0: commission 10 on money 200 gives
        // 0.05, which NumberUtil.percent then formats.
        double invalid=rankItem.getTotalMoney()==0?0:rankItem.getTotalCommission()/rankItem.getTotalMoney();
        viewHolder.totalInvalid.setText(NumberUtil.percent(invalid));
        // Commission per order, or 0 when there are no orders: commission 10 over 4 orders gives
        // 2.5.
        double refund=rankItem.getOrderCount()==0?0:rankItem.getTotalCommission()/rankItem.getOrderCount();
        viewHolder.totalRefund.setText(""+NumberUtil.parseDoubleWith2(refund));

        // Odd positions are white and even positions are #eeeeee, so row 0 is the tinted one.
        convertView.setBackgroundColor(position % 2 != 0 ? Color.WHITE : Color.parseColor("#eeeeee"));
        return convertView;
    }

    class ViewHolder {
        public TextView totalMoney;
        public TextView totalCommission;
        public TextView totalCount;
        public TextView totalInvalid;
        public TextView totalRefund;
    }
}
