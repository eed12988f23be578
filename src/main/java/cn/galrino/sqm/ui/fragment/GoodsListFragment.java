/*
 * Shows a two-column grid of goods for one DTK API key, with pull-to-refresh and load-more paging.
 * newInstance stores the API key and title as arguments, and onCreate reads them back.
 * onViewCreated creates the GoodsListModel before building the views and loading the first page.
 * Each load goes through the model with this fragment as the IViewer. Results come back to
 * showView or showFailed, which stop the indicators on the UI thread and cancel the five-second
 * timeout posted when the user pulled. Tapping an item opens GoodsDetailActivity with its goods
 * id.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.galrino.sqm.GoodsDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentGoodsListBinding;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.CommonGoodsInfo;
import cn.galrino.sqm.ui.adapter.ActivityGoodsAdapter;
import cn.galrino.sqm.ui.adapter.OnItemClickListener;
import cn.galrino.sqm.ui.fragment.dtk.GoodsListModel;
import cn.galrino.sqm.ui.fragment.dtk.IViewer;
import cn.galrino.sqm.ui.widget.GridDividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GoodsListFragment extends BaseFragmentV4 implements View.OnClickListener, IViewer {


    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings.
     */
    private static final String API_KEY = "apiKey";
    private static final String TITLE_KEY = "title";

    private DTKApi.ApiKey mApiKey;
    private String mTitle;

    private FragmentGoodsListBinding mBinding;
    ActivityGoodsAdapter mAdapter;

    GoodsListModel mModel;

    public static GoodsListFragment newInstance(DTKApi.ApiKey apiKey, String title) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        // The ApiKey is stored as a Serializable, and the cast in onCreate reverses this.
        args.putSerializable(API_KEY, apiKey);
        args.putString(TITLE_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null when no arguments were set, for example when the fragment is built
        // without newInstance.
        if (getArguments() != null) {
            mApiKey = (DTKApi.ApiKey) getArguments().getSerializable(API_KEY);
            mTitle = getArguments().getString(TITLE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_list, container, false);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The model must exist before init() calls loadData. initView runs first so that the
        // adapter is in place when a result arrives.
        mModel = new GoodsListModel();
        initView();
        init();
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvTitle.setText(mTitle);
        mAdapter = new ActivityGoodsAdapter();
        // Two goods per row.
        mBinding.rlGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rlGoods.addItemDecoration(new GridDividerItemDecoration(20, 20, Color.parseColor("#eeeeee")));
        mAdapter.setOnItemClickListener(new OnItemClickListener<CommonGoodsInfo>() {
            @Override
            public void onItemClicked(CommonGoodsInfo item, int position) {
                goGoodsDetail(item.getGoodsId());
            }
        });
        mBinding.rlGoods.setAdapter(mAdapter);

        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // more=true asks for the next page. The delayed callback ends the spinners after
                // 5000 ms unless showView or showFailed removes it first.
                loadData(true);
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes more=false, the same flag that the first load in init() uses.
                loadData(false);
                mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
    }

    @Override
    protected void init() {
        // The first load posts no timeout, because no spinner is showing at this point.
        loadData(false);
    }

    private void loadData(boolean more) {
        mModel.loadData(more, mApiKey, this);
    }

    private void goGoodsDetail(String id) {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivBack) {
            finish();
        }
    }

    @Override
    public void showView(Object object) {
        Activity activity = getActivity();
        // A result can arrive after the fragment has left its activity; in that case it is
        // dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both indicators are finished because the same callback serves refresh and
                // load-more, and the pending timeout is cancelled since a result arrived.
                mBinding.refreshLayout.finishLoadMore(true);
                mBinding.refreshLayout.finishRefresh(true);
                mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
                // The unchecked cast relies on the model delivering a List<CommonGoodsInfo>. The
                // same configure call handles refresh and load-more results alike.
                mAdapter.configure((List<CommonGoodsInfo>) object);
            }
        });
    }

    @Override
    public void showFailed(String msg) {
        // Called from the model's background thread, like showView.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // false marks the load as failed on both indicators; the pending timeout is no longer
            // needed.
            mBinding.refreshLayout.finishLoadMore(false);
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
        });
        showToast(msg);
    }

    // Stops the refresh/load-more indicators if no result arrived in time
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread through postDelayed, so it can touch the views directly.
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
        }
    };
}
