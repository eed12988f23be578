/*
 * Builds a tabbed panel with a three-tab indicator above a ViewPager that holds three FakeFragment
 * views, created with load types 0 to 2 in tab order. A tab click moves the pager, and a page
 * selection moves the indicator highlight, so the two stay in step through this class acting as
 * the page-change listener. onRefresh refreshes every page on its first call and only the visible
 * page afterwards, and getRootView hands out the inflated layout.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemEntryFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class BonusUIManager implements ViewPager.OnPageChangeListener {
    private ItemEntryFragmentBinding mBinding;
    private View mRootView;
    private BasePageAdapter<FakeFragment> mAdapter;
    private CategoryIdtAdapter mIdtAdapter;
    private boolean mHasInit = false;

    public BonusUIManager(ViewGroup parent) {
        // Inflated without attaching to parent; the caller adds getRootView to its own hierarchy.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_entry_fragment, parent, false);
        mRootView = mBinding.getRoot();
        init();
    }


    /**
     * The indicator is built first, so mIdtAdapter exists before the page-change listener that
     * uses it is registered.
     */
    private void init() {
        initIndicator();
        initViewPager();
    }

    private void initViewPager() {
        mAdapter = new BasePageAdapter<>();
        mBinding.viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive: from page 0, pages 1 and 2 stay loaded; from
        // page 2, pages 0 and 1 do.
        mBinding.viewPager.setOffscreenPageLimit(2);
        //初始化fragment
        List<FakeFragment> fragments = new ArrayList<>();
        fragments.add(FakeFragment.newInstance(mRootView.getContext(),0));
        fragments.add(FakeFragment.newInstance(mRootView.getContext(),1));
        fragments.add(FakeFragment.newInstance(mRootView.getContext(),2));
        mAdapter.configure(fragments);
        mBinding.viewPager.addOnPageChangeListener(this);
    }

    private void initIndicator() {
        List<CategoryIdtAdapter.TabItem> items = new ArrayList<>();
        items.add(new CategoryIdtAdapter.TabItem("全部福利"));
        items.add(new CategoryIdtAdapter.TabItem("福利攻略"));
        items.add(new CategoryIdtAdapter.TabItem("微信红包"));
        mIdtAdapter = new CategoryIdtAdapter(items);
        mBinding.tabIndicator.setAdapter(mIdtAdapter);
        mIdtAdapter.setOnTabClickedListener(new CategoryIdtAdapter.OnTabClickedListener() {
            @Override
            public void onTabClicked(int index) {
                mBinding.viewPager.setCurrentItem(index);
            }
        });
    }

    public void onRefresh() {
        // The first call reaches every page, including ones never shown; later calls refresh only
        // getCurrentItem, for example page 1 alone while it is displayed.
        if(!mHasInit){
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getItem(i).onRefresh();
            }
            mHasInit = true;
        }else{
            int pos = mBinding.viewPager.getCurrentItem();
            mAdapter.getItem(pos).onRefresh();
        }
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager position equals tab index because both lists are built in the same order.
        mIdtAdapter.selectItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
