/*
 * Shows chat messages as bubbles. isMine picks the left or right layout through the view type.
 * Each message is bound as text (type 1) or as a picture (type 2) under a Glide-loaded avatar.
 * loadIntoUseFitWidth sizes the picture view from the bitmap's aspect ratio. It stores the
 * expected URL in the view tag so that late results for a recycled view are dropped. configure
 * swaps the list without any notify, so the caller must notify afterwards.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.SqmMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MsgHolder> {
    /**
     * Starts empty so that getItemCount works before configure is called.
     */
    private List<SqmMessage> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public MessageListAdapter() {
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                // Data binding is used here only to inflate the layout. The holder then finds its
                // views by id.
                view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_msg_left, parent, false).getRoot();
                break;
            case 1:
                view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .item_msg_right, parent, false).getRoot();
                break;
            default:
                break;
        }
        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        final SqmMessage item = mList.get(position);
        // A final copy so the click listener can report the position this holder had when it was
        // bound.
        final int position1 = position;
        int type = item.getType();
        Glide.with(holder.itemView.getContext()).load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_logo)).into(holder.ivAvatar);
        String content = item.getContent();
        // All content views are hidden first because holders are recycled. Type 1 then shows text,
        // type 2 shows the picture, and other types show only the avatar.
        holder.tvContent.setVisibility(View.GONE);
        holder.ivPicture.setVisibility(View.GONE);
        holder.ivVideo.setVisibility(View.GONE);
        switch (type) {
            case 1:
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(content);
                break;
            case 2:
                loadIntoUseFitWidth(holder.itemView.getContext(), item.getImgUrl(),
                        R.mipmap.bg_loading, holder.ivPicture);
                holder.ivPicture.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMessageClicked(item, position1);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Own messages use type 1, the right-hand layout, and all others use type 0.
        return mList.get(position).isMine() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MsgHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvContent;
        private ImageView ivPicture;
        private ImageView ivVideo;
        private ImageView ivSound;

        public MsgHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivSound = itemView.findViewById(R.id.iv_sound);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onMessageClicked(SqmMessage item, int position);
    }

    public void configure(List<SqmMessage> list) {
        // Only the reference changes. No notify is sent here.
        mList = list;
    }

    /**
     * errorImageId is passed to Glide as the placeholder, while the view itself is reset to
     * bg_loading below.
     */
    public static void loadIntoUseFitWidth(final Context context, final String imageUrl, int errorImageId, final ImageView imageView) {
        // The loading image is set only when the view last expected a different URL, so rebinding
        // the same URL does not flash it.
        if (!TextUtils.equals(imageUrl, (String) imageView.getTag())) {
            imageView.setImageResource(R.mipmap.bg_loading);//加载中的图片
        }
        // Records the URL this view now expects. The callback compares against it.
        imageView.setTag(imageUrl);
        Glide.with(context).asBitmap()
                .apply(new RequestOptions().placeholder(errorImageId))
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The view has since been bound to another URL, so this bitmap is
                        // discarded.
                        if (!TextUtils.equals(imageUrl, (String) imageView.getTag())) {
                            return;
                        }
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        float ratio = (float) intrinsicWidth / intrinsicHeight;

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int viewHeight, viewWidth;
                        // The longer side is fixed at 200dp and the other follows the ratio. For
                        // example, at density 2 an 800x400 bitmap gives ratio 2, so width 400px
                        // and height 200px. A 300x600 bitmap gives height 400px and width 200px. A
                        // square bitmap takes the else branch, so both sides are 200dp.
                        if (intrinsicWidth > intrinsicHeight) {
                            //根据宽度计算控件高度
                            viewWidth = ScreenUtils.dip2px(200, context);
                            viewHeight = (int) (viewWidth / ratio);
                        } else {
                            //根据高度计算控件宽度
                            viewHeight = ScreenUtils.dip2px(200, context);
                            viewWidth = (int) (viewHeight * ratio);
                        }
                        params.height = viewHeight;
                        params.width = viewWidth;
                        imageView.setImageBitmap(resource);
                    }

                    // On failure the view keeps whatever image it already shows.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
    }
}
