/*
 * ViewPager adapter that builds one zoomable PhotoView for each URL in imageUrls. Image loading,
 * taps and long presses are all passed to an ImageCallback, so the adapter never fetches images
 * itself. Each page view is added to the container and also returned as the page key, which
 * isViewFromObject and destroyItem depend on.
 */
package cn.galrino.sqm.ui.widget.photo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {

    public interface ImageCallback {
        void loadImage(ImageView imageView, String imgPath);

        void clickImage(ImageView imageView, int position);

        void onLongClickImage(ImageView imageView, String url, int position);
    }

    private List<String> imageUrls;
    private ImageCallback mImageCallback;

    public PhotoPageAdapter(ImageCallback imageCallback) {
        mImageCallback = imageCallback;
    }

    /**
     * Replaces the list reference and tells the pager to refresh; a null list yields zero pages.
     */
    public void setData(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public void setImageCallback(ImageCallback imageCallback) {
        this.mImageCallback = imageCallback;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Only positions below getCount reach this method, so imageUrls is non-null here.
        final String url = imageUrls.get(position);
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setTag(null);
        if (mImageCallback != null) {
            mImageCallback.loadImage(photoView, url);
        }
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mImageCallback != null) {
                    mImageCallback.clickImage(photoView, position);
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mImageCallback != null) {
                    mImageCallback.onLongClickImage(photoView, url, position);
                }
                // Returning false reports the long press as not handled.
                return false;
            }
        });
        photoView.setOnViewDragListener(new OnViewDragListener() {
            @Override
            public void onDrag(float dx, float dy) {
                // Reacts only to downward drags that are more vertical than horizontal; squaring
                // the deltas compares their magnitudes without abs.
                if (dx * dx < dy * dy && dy > 0) {
                    Log.i("PhotoPageAdapter", "dx=" + dx + ", dy=" + dy);
                    // The requested scale shrinks as the downward distance grows: dy 80 asks for 1
                    // - 80/800 = 0.9.
                    photoView.setScale(1 - dy / 800);
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }

}
