/*
 * Renders one step of a sequence as one of three things, chosen by type: text with a two-digit
 * number, a row of images, or a link text. The type-aware constructors inflate the step layout
 * through the basic constructor, store the fields, and then call init, which finds the child views
 * and shows only those the type needs. For images, the content is a comma-separated URL list, and
 * each URL gets its own Glide-loaded ImageView. Clicks and long clicks pass the listener the view,
 * the whole URL array and that image's index. Views made with the basic constructors only inflate
 * the layout and never run init.
 */
package cn.galrino.sqm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.R;

import com.bumptech.glide.Glide;

/**
 * Description:view displaying the step
 */
public class StepView extends FrameLayout {

    /**
     * Holds one of the TYPE_ constants. Any other value hides only the order label and leaves the
     * other children as the layout defines them.
     */
    private int type;

    static final int TYPE_TEXT = 0;
    static final int TYPE_IMAGE = 1;
    static final int TYPE_LINK = 2;

    private String content;
    /**
     * Zero-based order. It is shown as order + 1 padded to two digits, so 0 shows "01" and 11
     * shows "12".
     */
    private int order;

    /**
     * Filled only for image steps; getImages returns null for the other types.
     */
    private String[] images;

    private TextView tvOrder;
    private TextView tvText;
    private TextView tvLink;
    private LinearLayout containImg;

    /**
     * When true, each image is capped at a third of the screen width instead of 70%.
     */
    private boolean isThumb;

    private OnImageClickListener mOnImageClickListener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.step_view, this);
    }

    public StepView(Context context, int type, String content, int order, OnImageClickListener l) {
        this(context, type, content, order, false, l);
    }

    public StepView(Context context, int type, String content, int order, boolean isThumb, OnImageClickListener l) {
        this(context);
        this.type = type;
        this.content = content;
        this.order = order;
        this.isThumb = isThumb;

        // Click handlers read this field when they fire, so a listener set later through
        // setOnImageClickListener is also used.
        this.mOnImageClickListener = l;
        init();
    }

    private void init() {
        tvOrder = findViewById(R.id.tv_order);
        tvText = findViewById(R.id.tv_text);
        tvLink = findViewById(R.id.tv_link);
        containImg = findViewById(R.id.container_img);

        // Hidden by default; only the text branch shows it.
        tvOrder.setVisibility(GONE);

        if (type == TYPE_TEXT) {
            tvText.setText(content);
            tvOrder.setText(String.format("%02d", order + 1));
            tvOrder.setVisibility(VISIBLE);
            tvText.setVisibility(VISIBLE);
            tvLink.setVisibility(GONE);
            containImg.setVisibility(GONE);
        } else if (type == TYPE_IMAGE) {
            // Splitting "a.png,b.png" gives two images; trailing empty pieces are dropped by
            // split, so "a.png," gives one.
            images = content.split(",");
            for (int i = 0; i < images.length; i++) {
                String url = images[i];
                final ImageView imageView = getImageView();
                imageView.setTag(null);
                final int position = i;
                // Loads asynchronously into the view, tied to this view's context.
                Glide.with(getContext()).load(url).into(imageView);

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImageClickListener != null) {
                            // The whole array is passed with this image's index, so the listener
                            // can page through every image of the step.
                            mOnImageClickListener.onImageClicked(imageView, images, position);
                        }
                    }
                });
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnImageClickListener != null) {
                            mOnImageClickListener.onImageLongClicked(imageView, images, position);
                        }
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                containImg.addView(imageView);
            }
            tvOrder.setVisibility(GONE);
            tvText.setVisibility(GONE);
            tvLink.setVisibility(GONE);
            containImg.setVisibility(VISIBLE);
        } else if (type == TYPE_LINK) {
            tvLink.setText(content);
            tvOrder.setVisibility(GONE);
            tvText.setVisibility(GONE);
            tvLink.setVisibility(VISIBLE);
            containImg.setVisibility(GONE);
        }
    }


    /**
     * the interface for image to be clicked
     */
    public interface OnImageClickListener {
        /**
         * when an image is clicked
         *
         * @param imageView the imageView being clicked
         */
        void onImageClicked(ImageView imageView, String[] imageUrls, int curIndex);

        /**
         * when an image is long clicked
         *
         * @param imageView the imageView being long clicked
         */
        void onImageLongClicked(ImageView imageView, String[] imageUrls, int curIndex);
    }


    /**
     * set the listener when an image clicked
     *
     * @param l the Listener to the event.
     */
    public void setOnImageClickListener(OnImageClickListener l) {
        mOnImageClickListener = l;
    }


    /**
     * get all image urls
     */
    public String[] getImages() {
        return images;
    }


    /**
     * get ImageView
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);

        int width = ScreenUtils.getScreenWidth(getContext());

        // With a screen width of 1080 px, a thumbnail is capped at (int) 356.4 = 356 px and a full
        // image at 756 px.
        int maxWidth = (int) (width * (isThumb ? 0.33d : 0.7d));
        // The height cap is six times the screen width, so only very tall images are limited.
        int maxHeight = width * 6;

        imageView.setMaxWidth(maxWidth);


        imageView.setMaxHeight(maxHeight);

        int left, right, top, bottom;
        left = 0;
        // No left margin, 5 dp of space on the right between images, and 10 dp above and below.
        right = ScreenUtils.dip2px(5, getContext());
        top = bottom = ScreenUtils.dip2px(10, getContext());


        // The width is fixed at the cap and the height wraps; adjustViewBounds lets the height
        // follow the image's aspect ratio.
        MarginLayoutParams params = new LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(left, top, right, bottom);
        imageView.setLayoutParams(params);
        return imageView;
    }
}
