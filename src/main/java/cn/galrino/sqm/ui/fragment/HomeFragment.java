/*
 * Home screen showing a six-column grid of entries, banners and goods supplied by a HomePresenter,
 * with search, pull-to-refresh and load-more. onBindPresenter supplies a presenter bound to this
 * view. init() builds the grid, checks the saved auth token when one exists and asks for banners
 * and entries, which come back through showHome or showHomeWithData. The fragment is registered
 * with EventBus from onAttach to onDetach, and a UserInfoUpdateEvent triggers a reload. Banner and
 * goods clicks open a topic, web or detail screen.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.galrino.sqm.GoodsDetailActivity;
import cn.galrino.sqm.JHWebActivity;
import cn.galrino.sqm.LoginActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.SearchActivity;
import cn.galrino.sqm.TopicGoodsActivity;
import cn.galrino.sqm.databinding.FragmentHomeBinding;
import cn.galrino.sqm.entity.entry.EntityBase;
import cn.galrino.sqm.entity.entry.EntryEntity;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.BannerInfo;
import cn.galrino.sqm.model.bean.rebate.BannerDtk;
import cn.galrino.sqm.model.bean.rebate.SuperGoods;
import cn.galrino.sqm.model.contacts.HomeContacts;
import cn.galrino.sqm.presenter.HomePresenter;
import cn.galrino.sqm.ui.adapter.EntryAdapter;
import cn.galrino.sqm.ui.widget.HomeDividerDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMVPFragment<HomeContacts.IHomePtr>
        implements HomeContacts.IHomeView {

    private FragmentHomeBinding mHomeBinding;
    private EntryAdapter mEntryAdapter;

    // Source type "2" opens a topic goods list, anything else opens the banner link
    private void handleTypeClick(BannerInfo bannerInfo) {
        // Assumes the banner carries a BannerDtk with a non-null source type, since equals is
        // called on it directly.
        BannerDtk bannerDtk = bannerInfo.getBannerDtk();
        Intent intent;
        String sourceType = bannerDtk.getSourceType();
        if (sourceType.equals("2")) {
            intent = new Intent(getActivity(), TopicGoodsActivity.class);
            intent.putExtra("topicId", bannerDtk.getTopicId());
            intent.putExtra("activityId", bannerDtk.getActivityId());
            intent.putExtra("topicName", bannerDtk.getTopicName());
        } else {
            intent = new Intent(getActivity(), JHWebActivity.class);
            // The topic name doubles as the title of the web page.
            intent.putExtra("url", bannerDtk.getLink());
            intent.putExtra("title", bannerDtk.getTopicName());
        }

        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mHomeBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView sets the refresh listeners before init() starts the first load.
        initView();
        init();
    }


    @Override
    protected void initView() {
        mHomeBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull passes false, whereas the first load passes true. The delayed callback
                // ends the spinners after 5000 ms unless showHomeWithData removes it first.
                getPresenter().loadBannerAndEntries(false);
                mHomeBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000);
            }
        });
        mHomeBinding.refreshLayout.setEnableLoadMore(true);
        mHomeBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks the presenter only for more goods, not for banners or entries.
                getPresenter().loadGoods(true);
            }
        });

    }

    @Override
    protected void init() {
        mEntryAdapter = new EntryAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        mHomeBinding.rlEntries.setLayoutManager(layoutManager);
        mHomeBinding.rlEntries.setAdapter(mEntryAdapter);
        mHomeBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        mHomeBinding.rlEntries.addItemDecoration(new HomeDividerDecoration(20, 20, Color.parseColor("#eeeeee")));
        mEntryAdapter.setOnEntryClickListener(mEntryListener);

        // The token is checked only when one is saved, and the result arrives through
        // showTokenResult.
        if (!TextUtils.isEmpty(UserManager.getInstance().getAuthToken())) {
            getPresenter().checkToken();
        }
        // true on the first load and on user info updates; pull-to-refresh passes false instead.
        getPresenter().loadBannerAndEntries(true);

    }

    @Override
    public void showHome(List<EntityBase> data) {
        // Posted to the UI thread because results may arrive off the main thread; unlike
        // showHomeWithData, it leaves the refresh indicators and timeout untouched.
        getActivity().runOnUiThread(() -> mEntryAdapter.configureData(data));
    }

    @Override
    public void showHomeWithData(List<EntityBase> data) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEntryAdapter.configureData(data);
                // A result has arrived, so both indicators end as successful and the five-second
                // timeout is cancelled.
                mHomeBinding.refreshLayout.finishRefresh(true);
                mHomeBinding.refreshLayout.finishLoadMore(true);
                mHomeBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
            }
        });
    }

    @Override
    public void showTokenResult(boolean successful) {
        // A valid token needs no action; an invalid one shows a toast asking the user to log in
        // again and opens LoginActivity.
        if (!successful) {
            showToast("请重新登录");
            goLoginActivity();
        }
    }

    private void goLoginActivity() {
        // Skipped when the fragment is no longer attached, because the intent needs an activity
        // context.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public HomeContacts.IHomePtr onBindPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration and unregistration are paired across onAttach and onDetach; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    // Stops the refresh/load-more indicators if no result arrived in time
    private Runnable mLoadFailedCallback = new Runnable() {
        @Override
        public void run() {
            mHomeBinding.refreshLayout.finishRefresh(false);
            mHomeBinding.refreshLayout.finishLoadMore(false);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        // Ignored unless the fragment is added. A user info change reloads banners and entries
        // with the same flag as the first load.
        if (isAdded()) {
            getPresenter().loadBannerAndEntries(true);
        }
    }

    /**
     * Entry clicks do nothing here. Banner clicks go through handleTypeClick, and goods clicks
     * open the detail page using the goods id.
     */
    private EntryAdapter.OnEntryClickListener mEntryListener = new EntryAdapter.OnEntryClickListener() {
        @Override
        public void onEntryClicked(EntryEntity entity) {
        }

        @Override
        public void onBannerClicked(BannerInfo bannerInfo) {
            handleTypeClick(bannerInfo);
        }

        @Override
        public void onGoodsClicked(SuperGoods goods) {
            String goodsId = goods.getGoodsId();
            Intent goGoodsDetail = new Intent(getActivity(), GoodsDetailActivity.class);
            goGoodsDetail.putExtra("goodsId", goodsId);
            startActivity(goGoodsDetail);
        }
    };

    @Override
    public String getFragmentName() {
        return null;
    }
}
