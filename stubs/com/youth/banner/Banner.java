/*
 * Stand-in for youth Banner 1.4 (com.youth.banner.Banner), which no registry serves. Only the
 * members the app calls. A FrameLayout over an androidx ViewPager with one page per image from
 * setImages: the ImageLoader creates each page's ImageView and shows the image in it, a click on a
 * page calls OnBannerListener with its position, and start() begins auto-play with a Handler that
 * moves to the next page every setDelayTime milliseconds (paused while a finger is down or the view
 * is detached). Indicator bars of mIndicatorWidth x mIndicatorHeight pixels are drawn over the
 * pages; the app sets those two fields by reflection, so they keep these names.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * 轮播图
 * <p>
 * 样式（setBannerStyle）：0 不显示指示器，其他值显示指示器；3 及以上且设置了标题时，底部再显示当前页的标题。
 * 指示器位置（setIndicatorGravity）：5 靠左，7 靠右，其他值居中。
 */
public class Banner extends FrameLayout {

    private static final int STYLE_NO_INDICATOR = 0;
    private static final int STYLE_FIRST_WITH_TITLE = 3;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    /** 指示器的宽高（像素），由使用方通过反射修改 */
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    private final int mIndicatorMargin;
    private final int mEdgeMargin;

    private final ViewPager mViewPager;
    private final TextView mTitleView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ImageLoader mImageLoader;
    private List<?> mImages = Collections.emptyList();
    private List<String> mTitles;
    private int mBannerStyle = 1;
    private int mIndicatorGravity;
    private int mDelayTime = 2000;
    private boolean mIsAutoPlay = true;
    /** start() 之后且未 stopAutoPlay() 时为 true */
    private boolean mPlaying;
    private OnBannerListener mListener;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // Auto-play wraps from the last page straight back to page 0 without animation.
                // youth Banner instead pads its pager with extra looped pages, so it keeps
                // scrolling forward. With 5 images, the page after index 4 is (4 + 1) % 5 = 0, and
                // this stub jumps there.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // 从最后一页回到第一页时直接跳过去
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorWidth = dp(8);
        mIndicatorHeight = dp(8);
        mIndicatorMargin = dp(5);
        mEdgeMargin = dp(10);
        // 指示器画在子 View 之上
        setWillNotDraw(false);

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
                invalidate();
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleView.setSingleLine(true);
        mTitleView.setBackgroundColor(0x44000000);
        mTitleView.setPadding(mEdgeMargin, dp(6), mEdgeMargin, dp(6));
        mTitleView.setVisibility(GONE);
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images != null ? images : Collections.emptyList();
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 按当前设置重建各页并回到第一页，开启了自动轮播时开始轮播
     */
    public Banner start() {
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(0, false);
        updateTitle(0);
        invalidate();
        mPlaying = mIsAutoPlay;
        scheduleNext();
        return this;
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    private void scheduleNext() {
        mHandler.removeCallbacks(mPlayTask);
        if (mPlaying && mImages.size() > 1) {
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停轮播，抬起后重新计时
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    private boolean showTitle() {
        return mBannerStyle >= STYLE_FIRST_WITH_TITLE && mTitles != null && !mTitles.isEmpty();
    }

    private void updateTitle(int position) {
        if (showTitle() && position < mTitles.size()) {
            mTitleView.setText(mTitles.get(position));
            mTitleView.setVisibility(VISIBLE);
        } else {
            mTitleView.setVisibility(GONE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mImages.size();
        // Here every non-zero style draws the same bar indicators. In youth Banner, style 2 shows
        // a page number such as "2/5" instead of dots, and style 3 shows that number together with
        // the title. This stub shows the title for style 3 but never a number.
        if (mBannerStyle == STYLE_NO_INDICATOR || count <= 1) {
            return;
        }
        // The bars form one row of count bars with count - 1 gaps. With 4 images, the default 8 dp
        // width and 5 dp margin, total is 4*8 + 3*5 = 47 dp. The row is centred unless gravity is
        // 5 or 7.
        int total = count * mIndicatorWidth + (count - 1) * mIndicatorMargin;
        float left;
        if (mIndicatorGravity == GRAVITY_LEFT) {
            left = mEdgeMargin;
        } else if (mIndicatorGravity == GRAVITY_RIGHT) {
            left = getWidth() - mEdgeMargin - total;
        } else {
            left = (getWidth() - total) / 2f;
        }
        float bottom = getHeight() - mEdgeMargin;
        if (mTitleView.getVisibility() == VISIBLE) {
            bottom -= mTitleView.getHeight();
        }
        float radius = Math.min(mIndicatorWidth, mIndicatorHeight) / 2f;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            mRect.set(left, bottom - mIndicatorHeight, left + mIndicatorWidth, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            left += mIndicatorWidth + mIndicatorMargin;
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = getContext();
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(context) : null;
            if (imageView == null) {
                imageView = new ImageView(context);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
