/*
 * Builds a panel of five fixed activity-entry shortcuts in a five-column grid, so they fill one
 * row. init fills menuItems, sets up the RecyclerView with an ActivityEntryAdapter, then hands the
 * list to the adapter. A tap opens GoodsListActivity with the item's api key and name as extras.
 * onRefresh passes the same list to the adapter again, and getRootView gives the caller the
 * inflated layout.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.GoodsListActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentEntryPanelBinding;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.ActivityMenuItem;
import cn.galrino.sqm.ui.adapter.ActivityEntryAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntryPanelManager{
    private FragmentEntryPanelBinding mBinding;
    private RecyclerView mRecyclerView;
    private ActivityEntryAdapter mAdapter;

    /**
     * Filled by setUpActivityMenus and handed, as the same instance, to the adapter on every
     * configure.
     */
    private List<ActivityMenuItem> menuItems =new ArrayList<>();
    private boolean mHasInit = false;

    public EntryPanelManager(ViewGroup parent){
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
        ,R.layout.fragment_entry_panel,parent,false);
        init();
    }

    /**
     * Runs from the constructor; setUpActivityMenus appends, so each further call adds another
     * five entries.
     */
    public void init() {
        // Must come before configure, otherwise the adapter receives an empty list.
        setUpActivityMenus();
        mRecyclerView = mBinding.recyclerView;
        // A span count of 5 matches the five entries, so they sit in a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 5));
        mAdapter = new ActivityEntryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((item, position) -> {
            goActivityList(item);
        });
        mAdapter.configure(getEntryList());
    }
    private void goActivityList(ActivityMenuItem item) {
        // Uses the RecyclerView's context, which comes from the parent passed to the constructor.
        Intent intent = new Intent(mRecyclerView.getContext(), GoodsListActivity.class);
        // Only the api key and the name travel with the intent; the image and desUrl are not
        // passed on.
        intent.putExtra("apiKey",item.getApiKey());
        intent.putExtra("title",item.getName());
        mRecyclerView.getContext().startActivity(intent);
    }

    private void setUpActivityMenus() {
        ActivityMenuItem item = new ActivityMenuItem();
        item.setName("9.9包邮");
        item.setImgUrl("https://img.alicdn.com/imgextra/i3/2053469401/O1CN010j8sQS2JJhxFL2HQD_!!2053469401.png");
        item.setApiKey(DTKApi.ApiKey.NinePNineList);
        menuItems.add(item);
        // 低价
        item = new ActivityMenuItem();
        item.setName("历史新低");
        item.setImgUrl("https://img.alicdn.com/imgextra/i4/2053469401/O1CN01fziWUd2JJi3KqHeyH_!!2053469401.png");
        item.setApiKey(DTKApi.ApiKey.HistoryLowList);
        menuItems.add(item);
        // 首单礼金
        item = new ActivityMenuItem();
        item.setName("首单礼金");
        item.setImgUrl("https://img.alicdn.com/imgextra/i2/2053469401/O1CN01O4aaGL2JJi1qK9vyY_!!2053469401.png");
        item.setApiKey(DTKApi.ApiKey.FirstOrderList);
        menuItems.add(item);
        // Each entry needs its own object; reusing one instance would leave every list slot
        // pointing at the last values set.
        item = new ActivityMenuItem();
        item.setName("折上折");
        item.setImgUrl("https://img.alicdn.com/imgextra/i3/2053469401/O1CN013rRqRD2JJi1zkDclt_!!2053469401.jpg");
        // Only this entry and the next carry a desUrl besides their api key.
        item.setDesUrl("http://jingpage.com/#/double?app_key=YOUR_APP_KEY");
        item.setApiKey(DTKApi.ApiKey.SaleOnSaleList);
        menuItems.add(item);
        item = new ActivityMenuItem();
        item.setName("每日爆品");
        item.setImgUrl("https://img.alicdn.com/imgextra/i4/2053469401/O1CN01XbbOOw2JJi3gLtIYB_!!2053469401.png");
        item.setDesUrl("http://jingpage.com/#/firstOrder?app_key=YOUR_APP_KEY");
        item.setApiKey(DTKApi.ApiKey.TodayHottestList);
        menuItems.add(item);
    }

    private List<ActivityMenuItem> getEntryList() {
        return menuItems;
    }


    public void onRefresh() {
        // Reconfigures with the same list instance, so nothing is rebuilt; the entries are only
        // redrawn.
        mAdapter.configure(getEntryList());
    }

    public View getRootView() {
        return mBinding.getRoot();
    }
}
