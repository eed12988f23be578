/*
 * Shows promotion entries in two row styles, chosen by each item's type: 1 for a rated promotion
 * with HTML text, 2 for material with a row of thumbnails and copy and save buttons. configure
 * copies the given items into an owned list and redraws. Each tap is passed to the interaction
 * listener from the constructor, which may be null. Type-2 rows rebuild their thumbnails on every
 * bind, and getThumbView creates each thumbnail with a fixed size and margins.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.promotion.PromotionItem;
import cn.galrino.sqm.ui.widget.StarBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionVH> {

    private OnInteractionListener mOnInteractionListener;
    /**
     * Owned copy filled by configure; getItemViewType and onBindViewHolder read it by position.
     */
    private List<PromotionItem> mList = new ArrayList<>();

    public PromotionAdapter(OnInteractionListener onInteractionListener) {
        mOnInteractionListener = onInteractionListener;
    }

    /**
     * Clears before adding, so the rows show exactly the given items in the given order.
     */
    public void configure(List<PromotionItem> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PromotionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemVIew = null;
        // Type 1 inflates the promotion layout and type 2 the materials layout; the type is the
        // item's own type code.
        if (viewType == 1) {
            itemVIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        } else if (viewType == 2) {
            itemVIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materials, parent, false);
        }
        return new PromotionVH(itemVIew);
    }

    @Override
    public void onBindViewHolder(@NonNull final PromotionVH holder, int position) {

        // The type is read again here so each case sets only the views that its layout provides.
        int type = getItemViewType(position);
        final PromotionItem item = mList.get(position);
        holder.tvTitle.setText(item.getTitle());

        switch (type) {

            case 1:
                // The stored rating is divided by 20 to fit the star bar; for example a rating of
                // 90 gives 4.5 stars.
                holder.starBar.setStarMark(item.getStars() / 20.0F);
                // Type-1 content is parsed as HTML, while type 2 below shows its content as plain
                // text.
                holder.tvContent.setText(Html.fromHtml(item.getContent()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnInteractionListener != null) {
                            mOnInteractionListener.onItemClicked(item);
                        }
                    }
                });
                break;
            case 2:
                // Thumbnails are built before the text and buttons are set; setUpMedia also clears
                // thumbnails left from a recycled row.
                setUpMedia(holder, item, position);
                holder.tvContent.setText(item.getContent());
                holder.btnCopyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnInteractionListener != null) {
                            mOnInteractionListener.onBtnCopyClicked(item);
                        }
                    }
                });
                holder.btnSavePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnInteractionListener != null) {
                            mOnInteractionListener.onBtnSavePicClicked(item);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the thumbnail row, first removing children left over from a recycled view. A null
     * URL list leaves the row empty.
     */
    private void setUpMedia(@NonNull final PromotionVH holder, final PromotionItem item, final int position) {
        List<String> mediaUrls = item.getMediaUrls();
        holder.imageContainer.removeAllViews();
        if (mediaUrls == null) {
            return;
        }

        for (String url : mediaUrls) {
            // Empty or null URLs add no thumbnail, so thumbnail positions can differ from
            // positions in the URL list.
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            RoundedImageView imageView = getThumbView(holder.imageContainer.getContext());
            holder.imageContainer.addView(imageView);
            Glide.with(holder.imageContainer.getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default))
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnInteractionListener != null) {
                        // The index is the thumbnail's position among the views actually added,
                        // taken at click time; with URLs a, empty and b, tapping the b thumbnail
                        // reports index 1, not 2.
                        int index = holder.imageContainer.indexOfChild(v);
                        mOnInteractionListener.onImageClicked(holder.imageContainer, item, index);
                    }
                }
            });
        }
    }

    /**
     * Creates one thumbnail stretched to 133 by 81 dp with a white border and rounded corners.
     */
    private RoundedImageView getThumbView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setCornerRadius(10);
        imageView.setBorderWidth(1f);
        imageView.setBorderColor(Color.WHITE);
        imageView.mutateBackground(true);
        // Sizes are given in dp and converted to pixels for this context's screen density, so
        // thumbnails keep the same physical size on every screen.
        int width = ScreenUtils.dip2px(133, context);
        int height = ScreenUtils.dip2px(81, context);

        int rightPadding = ScreenUtils.dip2px(10, context);
        int vPadding = ScreenUtils.dip2px(2, context);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // Leaves 10 dp to the right of each thumbnail and 2 dp above and below; the LinearLayout
        // parameters match the row container they are added to.
        layoutParams.setMargins(0, vPadding, rightPadding, vPadding);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class PromotionVH extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        StarBar starBar;
        LinearLayout imageContainer;
        TextView btnCopyTxt;
        TextView btnSavePic;

        public PromotionVH(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            starBar = itemView.findViewById(R.id.star_bar);
            imageContainer = itemView.findViewById(R.id.ll_image_container);
            btnCopyTxt = itemView.findViewById(R.id.btn_copy_text);
            btnSavePic = itemView.findViewById(R.id.btn_save_picture);
        }
    }

    /**
     * Each callback is called only when the matching view is tapped and a listener was given to
     * the constructor.
     */
    public interface OnInteractionListener {
        void onImageClicked(ViewGroup imageContainer, PromotionItem item, int index);

        void onBtnSavePicClicked(PromotionItem item);

        void onBtnCopyClicked(PromotionItem item);

        void onItemClicked(PromotionItem item);
    }
}
