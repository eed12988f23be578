/*
 * Product search screen with a two-column result grid, pull-to-refresh and load-more. The search
 * state is spread over `mSortType`, `mSuperSearch` and the selected flags of the coupon-only and
 * mall-only views. `loadData` reads all of them plus the keyword and passes them to
 * `SearchModel.loadSearch`, with this activity as the `IViewer` that receives `showView` or
 * `showFailed`. Pull gestures arm a 5-second fallback that ends the refresh or load-more as failed
 * if no result arrives first. When launched with a "keyWords" extra, the screen fills the box and
 * runs a super search at once.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.galrino.base.util.InputMethodUtils;
import cn.galrino.base.util.StatusBarUtil;
import cn.galrino.sqm.databinding.ActivitySearchBinding;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.TbSearchGoods;
import cn.galrino.sqm.ui.adapter.OnItemClickListener;
import cn.galrino.sqm.ui.adapter.SearchAdapter;
import cn.galrino.sqm.ui.fragment.dtk.IViewer;
import cn.galrino.sqm.ui.fragment.dtk.SearchModel;
import cn.galrino.sqm.ui.widget.GridDividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchActivity extends BaseActivity implements IViewer, View.OnClickListener {
  SearchModel mModel;
  ActivitySearchBinding mBinding;
  SearchAdapter mAdapter;
  /**
   * Null means the default "all" order; `updateBtnStatus` highlights `btnAll` exactly when this is
   * null.
   */
  DTKApi.SortType mSortType;
  /**
   * False is normal search, true is super search. `onClick` and the "keyWords" extra switch it,
   * and every load passes it to the model.
   */
  boolean mSuperSearch = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
    StatusBarUtil.setStatusBarLightMode(getWindow());
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    init();
  }

  @Override protected void init() {
    mModel = new SearchModel();

    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    mBinding.rlSearch.setLayoutManager(gridLayoutManager);
    mAdapter = new SearchAdapter();
    mBinding.rlSearch.setAdapter(mAdapter);
    GridDividerItemDecoration decoration = new GridDividerItemDecoration(20, 20, Color.parseColor("#eeeeee"));
    mBinding.rlSearch.addItemDecoration(decoration);
    mAdapter.setOnItemClickListener(new OnItemClickListener<TbSearchGoods>() {
      @Override public void onItemClicked(TbSearchGoods data, int position) {

        // The item id travels to the detail screen as the "goodsId" extra.
        goGoodsDetail(data.getItem_id());
      }
    });

    mBinding.refreshLayout.setEnableLoadMore(true);
    mBinding.refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
    mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads from the start without the loading dialog, since the header shows
        // progress. Removing before posting keeps at most one fallback pending, and it fires after
        // 5000 ms unless `showView` removes it first.
        loadData(false);
        mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
        mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000L);
      }
    });
    mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // This is the same as a pull, but it asks for more results, so the fallback is re-armed
        // the same way.
        loadData(true);
        mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
        mBinding.refreshLayout.postDelayed(mLoadFailedCallback, 5000L);
      }
    });

    mBinding.ivBack.setOnClickListener(this);
    mBinding.tvSearchNormal.setOnClickListener(this);
    mBinding.tvSuperSearch.setOnClickListener(this);
    mBinding.btnAll.setOnClickListener(this);
    mBinding.btnSales.setOnClickListener(this);
    mBinding.btnPrice.setOnClickListener(this);
    mBinding.btnComm.setOnClickListener(this);
    mBinding.tvCouponOnly.setOnClickListener(this);
    mBinding.tvMallOnly.setOnClickListener(this);

    // Before any click, `mSortType` is null and `mSuperSearch` is false, so "all" and normal
    // search start highlighted.
    updateBtnStatus();

    mBinding.etSearchInput.requestFocus(); //获取焦点
    // The soft keyboard's search key comes without a KeyEvent, the Enter key with one. Returning
    // false lets the editor continue its default handling.
    mBinding.etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 获取用户按键的动作
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
          // 当用户按下软键盘上的搜索按钮及非换行键等情况做处理
          if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodUtils.hideSoftKeyboard(SearchActivity.this);
            // 当用户按下软键盘上的搜索按钮时做处理
            loadDataByMan();
          }
        }
        return false;
      }
    });

    // 关键字不为空的时候，设置为超级搜索
    String q = getIntent().getStringExtra("keyWords");
    // A missing or empty extra leaves normal mode, and nothing loads until the user acts.
    if (!TextUtils.isEmpty(q)) {
      mBinding.etSearchInput.setText(q);
      mSuperSearch = true;
      // The buttons are recolored before loading so the super-search tab already shows as
      // selected.
      updateBtnStatus();
      loadDataByMan();
    }
  }

  /**
   * Every user-initiated search goes through here. No fallback is posted on this path, so the
   * loading dialog is hidden by `showView` or `showFailed`, or by a fallback still pending from a
   * pull.
   */
  private void loadDataByMan() {
    // 手动加载，再显示Loading
    showLoading();
    loadData(false);
  }

  private void loadData(boolean isLoadMore) {
    // The keyboard is hidden on every load, including those started by pull gestures.
    InputMethodUtils.hideSoftKeyboard(this);
    boolean onlyHasCoupon = mBinding.tvCouponOnly.isSelected();
    boolean onlyMall = mBinding.tvMallOnly.isSelected();

    String keyWords = mBinding.etSearchInput.getText().toString();
    // All flags are read at call time, so click handlers must update sort, mode or filter state
    // before calling `loadDataByMan`.
    mModel.loadSearch(keyWords, mSortType, onlyHasCoupon, onlyMall, isLoadMore, mSuperSearch, this);
  }

  private void goGoodsDetail(String goodsId) {
    Intent intent = new Intent(this, GoodsDetailActivity.class);
    intent.putExtra("goodsId", goodsId);
    startActivity(intent);
  }

  /**
   * The work is wrapped in `runOnUiThread` so views are touched on the main thread whichever
   * thread the model reports from. The fallback is removed first so it cannot later mark this load
   * as failed. The data must be a `List<TbSearchGoods>`.
   */
  @Override public void showView(Object data) {
    runOnUiThread(() -> {
      mBinding.refreshLayout.removeCallbacks(mLoadFailedCallback);
      mAdapter.configure((List<TbSearchGoods>) data);
      mBinding.refreshLayout.finishLoadMore(true);
      mBinding.refreshLayout.finishRefresh(true);

      hideLoading();
    });
  }

  /**
   * This neither removes the fallback nor finishes the refresh layout; a pending fallback, if any,
   * ends them as failed when it fires.
   */
  @Override public void showFailed(String tips) {
    showToast(tips);

    hideLoading();
  }

  /**
   * Every control's look is recomputed from the current state, so calling this again after any
   * change is enough to keep the controls consistent.
   */
  private void updateBtnStatus() {
    int colorNormal = getResources().getColor(R.color.dark_gray);
    int colorSelected = getResources().getColor(R.color.colorPrimary);

    Drawable dwDefaultPrice = getResources().getDrawable(R.mipmap.ic_sort);
    Drawable dwAsc = getResources().getDrawable(R.mipmap.ic_sort_asc);
    Drawable dwDesc = getResources().getDrawable(R.mipmap.ic_sort_desc);

    mBinding.btnAll.setTextColor(mSortType == null ? colorSelected : colorNormal);
    mBinding.btnSales.setTextColor(mSortType == DTKApi.SortType.total_sales ? colorSelected : colorNormal);
    mBinding.btnComm.setTextColor(mSortType == DTKApi.SortType.tk_rate ? colorSelected : colorNormal);
    mBinding.btnPrice.setTextColor(
        mSortType == DTKApi.SortType.price_asc || mSortType == DTKApi.SortType.price_desc ? colorSelected : colorNormal);

    // `price_asc` picks the ascending icon and `price_desc` the descending one; any other state,
    // such as `tk_rate` or null, shows the neutral sort icon.
    Drawable finalImage =
        mSortType == DTKApi.SortType.price_asc || mSortType == DTKApi.SortType.price_desc ? mSortType
            == DTKApi.SortType.price_asc ? dwAsc : dwDesc : dwDefaultPrice;

    mBinding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, finalImage, null);
    mBinding.tvMallOnly.setTextColor(mBinding.tvMallOnly.isSelected() ? colorSelected : colorNormal);
    mBinding.tvCouponOnly.setTextColor(mBinding.tvCouponOnly.isSelected() ? colorSelected : colorNormal);

    mBinding.tvSearchNormal.setTextColor(mSuperSearch ? colorNormal : colorSelected);
    mBinding.tvSuperSearch.setTextColor(mSuperSearch ? colorSelected : colorNormal);
  }

  /**
   * The field initializer runs before `onCreate`, so the runnable exists when the refresh
   * listeners post it.
   */
  private Runnable mLoadFailedCallback = new Runnable() {
    @Override public void run() {
      mBinding.refreshLayout.finishRefresh(false);
      mBinding.refreshLayout.finishLoadMore(false);

      hideLoading();
    }
  };

  @Override public void onClick(View v) {
    // The four sort buttons share one branch, and each of them starts a manual load with the new
    // sort.
    if (v == mBinding.btnAll || v == mBinding.btnSales || v == mBinding.btnPrice || v == mBinding.btnComm) {
      if (v == mBinding.btnAll) {
        mSortType = null;
      }
      if (v == mBinding.btnSales) {
        mSortType = DTKApi.SortType.total_sales;
      }
      if (v == mBinding.btnPrice) {
        // Price taps cycle through the sort orders. From any non-price sort the first tap gives
        // ascending, then descending, then ascending again.
        if (mSortType == DTKApi.SortType.price_desc) {
          mSortType = DTKApi.SortType.price_asc;
        } else if (mSortType == DTKApi.SortType.price_asc) {
          mSortType = DTKApi.SortType.price_desc;
        } else {
          mSortType = DTKApi.SortType.price_asc;
        }
      }
      if (v == mBinding.btnComm) {
        mSortType = DTKApi.SortType.tk_rate;
      }
      loadDataByMan();
    } else if (v == mBinding.ivBack) {
      finish();
    } else if (v == mBinding.tvSearchNormal) {
      mSuperSearch = false;
      loadDataByMan();
    } else if (v == mBinding.tvSuperSearch) {
      mSuperSearch = true;
      loadDataByMan();
    } else if (v == mBinding.tvCouponOnly) {
      // The selected state of the view itself is the filter flag; `loadData` reads it directly, so
      // there is no separate field.
      mBinding.tvCouponOnly.setSelected(!mBinding.tvCouponOnly.isSelected());//更改状态
      loadDataByMan();
    } else if (v == mBinding.tvMallOnly) {
      mBinding.tvMallOnly.setSelected(!mBinding.tvMallOnly.isSelected());
      loadDataByMan();
    }

    // This runs after every click, including back. Recoloring after starting the asynchronous load
    // is enough, since the load only reads state.
    updateBtnStatus();
  }
}
