/*
 * Grid RecyclerView of emoji. init sizes the grid to the screen width, fills an EmojiAdapter with
 * EmojiUtil.getFaceList(), and forwards item clicks to a single outside listener. Each cell loads
 * a GIF through Glide from an address that EmojiUtil.getGifUrl builds from the cell's position,
 * and shows a placeholder image until the GIF arrives.
 */
package cn.galrino.sqm.ui.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemEmojiBinding;
import cn.galrino.sqm.ui.adapter.BaseAdapter;
import cn.galrino.sqm.ui.adapter.BaseViewHolder;
import cn.galrino.sqm.ui.adapter.OnItemClickListener;
import cn.galrino.sqm.utils.EmojiUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class EmojiView extends RecyclerView {

    private OnItemClickListener<String> mListener;
    private EmojiAdapter mAdapter;

    public EmojiView(Context context) {
        this(context, null);
        // init runs only on this constructor path, after the chained constructors have set up the
        // RecyclerView.
        init();
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column count is the screen width divided by ScreenUtils.dip2px(44), truncated: a
        // width of 1080 with a result of 132 gives 8 columns.
        int spanCount = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.dip2px(44, getContext());
        mAdapter = new EmojiAdapter();
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        setAdapter(mAdapter);
        mAdapter.configure(EmojiUtil.getFaceList());
        mAdapter.setOnItemClickListener((item, position) -> {
            // The listener receives the item prefixed with "face", so item "12" arrives as
            // "face12"; clicks made before a listener is set are dropped.
            if (mListener != null) mListener.onItemClicked("face"+item, position);
        });
    }

    public void setItemListener(OnItemClickListener<String> listener) {
        mListener = listener;
    }

    static class EmojiAdapter extends BaseAdapter<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_emoji;
        }

        @Override
        public void convert(BaseViewHolder holder, String item, int position) {
            ItemEmojiBinding binding = (ItemEmojiBinding) holder.getBinding();
            // The GIF address is taken from the position, not from the item string.
            String gifUrl = EmojiUtil.getGifUrl(position);
            Glide.with(binding.ivEmoji.getContext())
                    .load(gifUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_taobao))
                    .into(binding.ivEmoji);
        }

    }

}
