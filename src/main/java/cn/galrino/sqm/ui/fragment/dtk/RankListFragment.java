/*
 * Drives the ranked-goods page: a category strip, three rank-type tabs and a pull-to-refresh list.
 * Every change of tab or category, every pull and every scroll-to-end goes through loadData to
 * RankListViewModel, which answers through the IViewer callbacks showView and showFailed. The
 * fragment keeps the current rank type and category id as the query state passed on each call. A
 * five-second fallback runnable ends a pending refresh or load-more as failed, and a user-info
 * event rebuilds the category strip, which reloads the list.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galrino.sqm.GoodsDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.RankListFragmentBinding;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.bean.rebate.CategoryItem;
import cn.galrino.sqm.ui.adapter.RankListAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankListFragment extends Fragment implements IViewer, View.OnClickListener {
    private RankListFragmentBinding mBinding;
    private View mRootView;
    private RankListViewModel mModel;
    /**
     * Starts as TwoHours, which matches initView marking the two-hours tab as selected and white,
     * so the state and the tabs agree before any click.
     */
    private DTKApi.RankType mRankType = DTKApi.RankType.TwoHours;
    private RankListAdapter mAdapter;
    /**
     * Stays null until a category item is selected, and is passed to the model as it is; changing
     * tabs keeps it.
     */
    private Integer mCid = null;

    public static RankListFragment newInstance() {
        return new RankListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rank_list_fragment, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration must come before any event can arrive; onGetMessage then guards with
        // isAdded for events that reach a fragment no longer attached.
        EventBus.getDefault().register(this);
        // A new model per activity creation means the page counter and goods list start over at
        // page 1 with an empty list.
        mModel = new RankListViewModel();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * False asks the model to reset to page 1 and clear its list; true asks for the next page,
     * appended to what is already there.
     */
    private void loadData(boolean isLoadMore) {
        mModel.loadData(mRankType, mCid, isLoadMore, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        if (isAdded()) {
            setUpCategoryList();
        }
    }

    private void initView() {
        // initView makes no loadData call of its own; the first load starts when the category
        // listener reports onLoaded.
        setUpCategoryList();

        //榜单列表
        mBinding.rlRankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RankListAdapter();
        mBinding.rlRankList.setAdapter(mAdapter);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).setEnableHorizontalDrag(true));

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
                // Removing before posting keeps at most one timeout pending, so repeated pulls
                // restart the five-second window instead of stacking runnables.
                mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
                mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });

        // The click passes both the goods id and the whole item, so the detail screen can show the
        // item before fetching anything.
        mAdapter.setOnItemClickListener(item -> {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", item.getGoodsId());
            intent.putExtra("goodsDetail", item);
            startActivity(intent);
        });

        //两小时
        mBinding.tvTwoHours.setSelected(true);
        mBinding.tvTwoHours.setTextColor(Color.WHITE);
        mBinding.tvTwoHours.setOnClickListener(this);

        //全天
        mBinding.tvTodayAll.setOnClickListener(this);

        //热推
        mBinding.tvHotPromote.setOnClickListener(this);
    }

    /**
     * Each call builds a new CategoryListModel bound to the same RecyclerView, so a user-info
     * update replaces the strip and its listener.
     */
    private void setUpCategoryList() {
        CategoryListModel categoryListModel = new CategoryListModel();
        categoryListModel.config(mBinding.rlCategory, new CategoryListModel.OnCategoryListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                // Keeps the chosen category for later tab changes and pulls, then reloads page 1
                // with the current rank type.
                mCid = item.getCid();
                loadData(false);
            }

            @Override
            public void onLoaded() {
                loadData(false);
            }
        });
    }

    @Override
    public void showView(Object object) {
        // The view model calls this from background threads and also directly, so all view work is
        // posted to the UI thread. Both finish calls run because one callback ends either a
        // refresh or a load-more. An answer that comes after the page has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mAdapter.configure(mRankType, object);
            mBinding.refreshLayout.finishRefresh(true);
            mBinding.refreshLayout.finishLoadMore(true);
        });
    }

    /**
     * Fallback used by both pull listeners: if no answer has ended the refresh or load-more within
     * 5000 ms, it closes both as failed.
     */
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
        }
    };

    @Override
    public void showFailed(String msg) {
        // Same guard as showView: a failure that arrives after the fragment has left its activity
        // shows no toast.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view == mBinding.tvTwoHours || view == mBinding.tvTodayAll || view == mBinding.tvHotPromote) {
            // Exactly one tab ends up selected and white and the other two take the accent colour.
            // Tapping the all-day tab, for example, selects only tvTodayAll.
            mBinding.tvTwoHours.setSelected(view == mBinding.tvTwoHours);
            mBinding.tvTodayAll.setSelected(view == mBinding.tvTodayAll);
            mBinding.tvHotPromote.setSelected(view == mBinding.tvHotPromote);

            mBinding.tvTwoHours.setTextColor(view == mBinding.tvTwoHours ? Color.WHITE : getResources().getColor(R.color.colorAccent));
            mBinding.tvTodayAll.setTextColor(view == mBinding.tvTodayAll ? Color.WHITE : getResources().getColor(R.color.colorAccent));
            mBinding.tvHotPromote.setTextColor(view == mBinding.tvHotPromote ? Color.WHITE : getResources().getColor(R.color.colorAccent));

            // Maps the tapped tab to its rank type: two hours to TwoHours, today-all to AllDay,
            // hot-promote to HotPromote.
            if (mBinding.tvTwoHours == view) {
                mRankType = DTKApi.RankType.TwoHours;
            } else if (mBinding.tvTodayAll == view) {
                mRankType = DTKApi.RankType.AllDay;
            }

            if (mBinding.tvHotPromote == view) {
                mRankType = DTKApi.RankType.HotPromote;
            }

            // A tab change always restarts at page 1 and keeps the current category id.
            loadData(false);
        }
    }
}
