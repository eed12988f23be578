/*
 * Article list. `configure` replaces the rows, and binding shows the title and tip and joins
 * author, time and status into one line. A row tap passes its `ArticleItem` to the
 * `OnItemListener`.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.web.ArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * FakeFragment 的文章列表：标题、摘要、作者 · 时间 · 状态，点击打开文章。
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder> {

    private List<ArticleItem> mList = new ArrayList<>();
    private OnItemListener mListener;

    public void setOnItemListener(OnItemListener listener) {
        mListener = listener;
    }

    public void configure(List<ArticleItem> articles) {
        mList.clear();
        // `articles` must not be null, since `addAll` needs a collection; the old rows are dropped
        // first.
        mList.addAll(articles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ArticleItem item = mList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTip.setText(item.getTip());
        // Builds the byline from whichever of the three parts are non-empty, keeping their order.
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{item.getAuthor(), item.getTime(), item.getStatus()}) {
            if (!TextUtils.isEmpty(s)) {
                // The separator goes only before a part that follows another. For example, author
                // "A", an empty time and status "B" give "A · B". If all three are empty the line
                // is blank.
                sb.append(sb.length() > 0 ? " · " : "").append(s);
            }
        }
        // Set even when empty, so a recycled row never shows the previous article's byline.
        holder.tvTime.setText(sb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so taps before `setOnItemListener` are
                // dropped.
                if (mListener != null) {
                    mListener.onItemClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemListener {
        void onItemClicked(ArticleItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTip, tvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTip = itemView.findViewById(R.id.tv_tip);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
