/*
 * An ArrayAdapter that inflates resourceId for each row, keeps the row's title TextView as the
 * view tag for reuse, and writes the item's title. It shades rows alternately, and a tap calls the
 * registered OnItemClickListener with the item and its position.
 */
package cn.galrino.sqm.ui.widget.rank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.RankItem;

import java.util.List;

/**
 * 销售榜左列：每行一个商品标题，行背景与 RightAdapter 相同（隔行变色），两列逐行对齐。
 * 点击一行交给 OnItemClickListener。
 */
public class LeftAdapter extends ArrayAdapter<RankItem> {

    private int resourceId;
    private OnItemClickListener mListener;

    public LeftAdapter(Context context, int resource, List<RankItem> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RankItem rankItem = getItem(position);
        TextView title;
        // A recycled row already carries its TextView in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(title);
        } else {
            title = (TextView) convertView.getTag();
        }
        title.setText(rankItem.getTitle());
        // The click listener is rebuilt on every bind, so a recycled row reports its current item
        // and position. mListener is read at click time, so a listener set later still applies.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(rankItem, position);
                }
            }
        });
        // Even positions get #eeeeee and odd ones get white: row 0 is grey, row 1 white, row 2
        // grey.
        convertView.setBackgroundColor(position % 2 != 0 ? Color.WHITE : Color.parseColor("#eeeeee"));
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClicked(RankItem data, int position);
    }
}
