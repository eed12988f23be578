/*
 * Fills each row of a TljConfig history list with labelled fields, a campaign-type badge, a
 * bracketed goods title and two ways to copy the item's tkwd text. convert fills one row from its
 * item through the holder's binding, and getLayoutId names item_tlj_history as the row layout.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.View;
import android.widget.Toast;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemTljHistoryBinding;
import cn.galrino.sqm.model.bean.TljConfig;

public class TljHistoryAdapter extends BaseAdapter<TljConfig> {

    @Override
    public void convert(BaseViewHolder holder, final TljConfig item, final int position) {

        // The cast expects the holder's binding to come from item_tlj_history.
        final ItemTljHistoryBinding binding = (ItemTljHistoryBinding) holder.getBinding();
        binding.tvName.setText("淘礼金名称：" + item.getName());
        binding.tvPid.setText("推广位：" + item.getPid());
        binding.tvGoodsId.setText("商品ID：" + item.getGoodsId());
        binding.tvTotalNum.setText("发放个数：" + item.getTotalNum());
        binding.tvPerFace.setText("单个金额：" + item.getPerFace());
        binding.tvLimitNum.setText("限领个数：" + item.getNumLimit());
        binding.tvStartTime.setText("开始时间：" + item.getStartTime());
        binding.tvEndTime.setText("结束时间：" + item.getEndTime());
        binding.tvTkwd.setText("淘口令：" + item.getTkwd());

        //判断展示颜色
        if (item.getCampaignType() != null && item.getCampaignType() == 1) {
            // Reached only for campaign type 1; null or any other value takes the else branch with
            // the invalid-styled background.
            binding.tvCampaignType.setText("定向");
            binding.tvCampaignType.setBackgroundResource(R.drawable.bg_btn_status_primary);
        } else {
            binding.tvCampaignType.setText("营销");
            binding.tvCampaignType.setBackgroundResource(R.drawable.bg_btn_status_invalid);
        }
        // A null title clears the view, so a recycled row drops its earlier text.
        if (item.getTitle() != null) {
            binding.tvGoodsTitle.setText("(" + item.getTitle() + ")");
        } else {
            binding.tvGoodsTitle.setText("");
        }
        // Listeners are reattached on every bind, so the copied text always belongs to the item
        // the row currently shows.
        binding.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copy(item.getTkwd(), binding.getRoot().getContext());
                Toast.makeText(binding.getRoot().getContext(), "淘口令已复制", Toast.LENGTH_LONG).show();
            }
        });
        // Long-pressing anywhere on the row copies the same text; returning false reports the long
        // press as not consumed.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtil.copy(item.getTkwd(), binding.getRoot().getContext());
                Toast.makeText(binding.getRoot().getContext(), "淘口令已复制", Toast.LENGTH_LONG).show();

                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tlj_history;
    }

    private class HistoryHolder extends BaseViewHolder {


        public HistoryHolder(View itemView) {
            super(itemView);
        }
    }
}
