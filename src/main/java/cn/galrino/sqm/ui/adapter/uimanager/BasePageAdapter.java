/*
 * PagerAdapter whose pages are plain View objects rather than fragments. Each view in the list is
 * added to the pager's container when needed and removed when discarded, and the view itself
 * serves as the page key.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasePageAdapter<T extends View> extends PagerAdapter {

    private List<T> mFragments = new ArrayList<>();

    public void configure(List<T> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public T getItem(int position){
        return mFragments.get(position);
    }

    @NonNull
    @Override
    public T instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is returned as the page key, which isViewFromObject then matches by identity.
        T v = mFragments.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks the view up by position in the current list instead of using object; the two agree
        // as long as the list is unchanged while pages are live.
        container.removeView(mFragments.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
