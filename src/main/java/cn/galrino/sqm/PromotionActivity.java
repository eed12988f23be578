/*
 * Promotion screen with three tabs. A pager holds three `PromotionListFragment` pages, created
 * with arguments 0, 1 and 2, and a tab indicator shows three titles in the same order. The two
 * stay in step both ways: a tab click moves the pager, and `onPageSelected` tells the indicator
 * adapter which tab to highlight. `onPageSelected` uses `mIdtAdapter`, which `initIndicator`
 * assigns right after `initViewPager` attaches this activity as page listener.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galrino.sqm.ui.MainPageAdapter;
import cn.galrino.sqm.ui.adapter.uimanager.CategoryIdtAdapter;
import cn.galrino.sqm.ui.fragment.PromotionListFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;
import cn.galrino.sqm.ui.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  private TabIndicator mTabIndicator;
  private CategoryIdtAdapter mIdtAdapter;
  private ViewPager mViewPager;
  private PagerAdapter mPagerAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promotion);

    HLToolBar toolBar = findViewById(R.id.toolbar);
    setSupportActionBar(toolBar);
    setUpDefaultNav(toolBar);
    toolBar.builder().title("推广中心").commit();
    init();
    // Views are looked up inside `initView`, so anything that touches them must run after this
    // call.
    initView();
  }

  private void initView() {
    mTabIndicator = findViewById(R.id.tab_indicator);
    mViewPager = findViewById(R.id.view_pager);

    initViewPager();
    initIndicator();

  }

  // 初始化viewPage
  private void initViewPager() {
    List<Fragment> fList = new ArrayList<>();
    // The arguments 0, 1 and 2 line up with tab positions 0, 1 and 2 in `initIndicator`.
    fList.add(PromotionListFragment.newInstance(0));
    fList.add(PromotionListFragment.newInstance(1));
    fList.add(PromotionListFragment.newInstance(2));
    mPagerAdapter = new MainPageAdapter(getSupportFragmentManager(), fList);
    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.addOnPageChangeListener(this);
    // With three pages, a limit of 2 keeps every page within reach of any current page. Even from
    // page 0, pages 1 and 2 stay alive, so switching tabs does not recreate fragments.
    mViewPager.setOffscreenPageLimit(2);
  }

  private void initIndicator() {
    List<CategoryIdtAdapter.TabItem> idtViewItems = new ArrayList<>();
    // The title order must match the fragment order above, because both sides use the same
    // position index.
    String tabs[] = { "平台介绍", "推广攻略", "推广素材" };
    for (int i = 0; i < tabs.length; i++) {
      idtViewItems.add(new CategoryIdtAdapter.TabItem(tabs[i]));
    }

    mIdtAdapter = new CategoryIdtAdapter(idtViewItems);
    mTabIndicator.setAdapter(mIdtAdapter);
    mIdtAdapter.setOnTabClickedListener(new CategoryIdtAdapter.OnTabClickedListener() {
      @Override public void onTabClicked(int position) {
        // Moving the pager triggers `onPageSelected`, which then highlights this tab through the
        // adapter.
        mViewPager.setCurrentItem(position);
      }
    });
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // This also covers swipes, so the indicator follows the pager whichever way the page changed.
    mIdtAdapter.selectItem(position);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
