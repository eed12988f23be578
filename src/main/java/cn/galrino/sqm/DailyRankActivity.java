/*
 * Shows a ranking as two side-by-side lists filled from the same result list, so row n on the left
 * and row n on the right describe the same RankItem. The time-range tab bar and the three sort
 * headers each set a field (mTimeRange or mSortType) and then call loadData(false). That call
 * empties both adapters and asks DailyRankModel for data using those fields plus the
 * isMine/isOthers flags read from the launching Intent. Results come back through the IViewer
 * callbacks showView and showFailed.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityDailyRankBinding;
import cn.galrino.sqm.model.bean.RankItem;
import cn.galrino.sqm.ui.fragment.dtk.DailyRankModel;
import cn.galrino.sqm.ui.fragment.dtk.IViewer;
import cn.galrino.sqm.ui.widget.SelectTabBar;
import cn.galrino.sqm.ui.widget.rank.LeftAdapter;
import cn.galrino.sqm.ui.widget.rank.RightAdapter;

import java.util.ArrayList;
import java.util.List;

public class DailyRankActivity extends BaseActivity implements IViewer, View.OnClickListener {
    /**
     * Bound to the layout in onCreate; every view access below goes through it, so it must be set
     * before init runs.
     */
    ActivityDailyRankBinding mBinding;
    DailyRankModel mModel = new DailyRankModel();

    LeftAdapter mTitleAdapter;
    RightAdapter mRankAdapter;

    /**
     * Both flags come from Intent extras (default false) and are passed unchanged to every model
     * request; isOthers also switches the bar color.
     */
    boolean isMine = false;
    boolean isOthers = false;
    /**
     * These defaults match the first tab (today) and the total-money header, which updateViews
     * highlights on first display.
     */
    DailyRankModel.OrderMethod mSortType=DailyRankModel.OrderMethod.TOTAL_MONEY;
    DailyRankModel.TimeRange mTimeRange=DailyRankModel.TimeRange.TODAY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_rank);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_daily_rank);
        disableCodeCheck();

        isMine = getIntent().getBooleanExtra("isMine", false);
        isOthers = getIntent().getBooleanExtra("isOthers", false);
        String title = getIntent().getStringExtra("title");

        // isOthers selects blue_light for both the status bar and the toolbar background;
        // otherwise both use colorPrimary.
        int color = isOthers ? getResources().getColor(R.color.blue_light) : getResources().getColor(R.color.colorPrimary);
        setStatusBarColor(color);
        mBinding.toolbar.builder()
                .leftIcon(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DailyRankActivity.this.finish();
                    }
                })
                .title(title)
                .bgColor(color)
                .commit();

        // init uses mBinding, so it runs only after the binding and toolbar are set up.
        init();
    }

    @Override
    protected void init() {
        List<RankItem> titleList = new ArrayList<>();
        List<RankItem> rankList = new ArrayList<>();


        mTitleAdapter = new LeftAdapter(this, R.layout.item_title, titleList);
        mBinding.leftList.setAdapter(mTitleAdapter);
        // Only the left list opens details: a tap passes the row's item id as the goodsId extra,
        // and GoodsDetailActivity shows nothing without it.
        mTitleAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(RankItem data, int position) {
                Intent intent = new Intent(DailyRankActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", data.getItemId());
                startActivity(intent);
            }
        });


        mRankAdapter = new RightAdapter(this, R.layout.item_rank_info, rankList);
        mBinding.rightList.setAdapter(mRankAdapter);


        // Each scroll container is given the other one, pairing the title column with the content
        // area.
        mBinding.scContent.setScrollView(mBinding.scTitle);
        mBinding.scTitle.setScrollView(mBinding.scContent);


        // Attaches the header listeners and paints the default sort highlight before the first
        // load.
        initViews();

        mBinding.selectTabBar.setItemList("今日", "昨日", "近7天", "近30天");
        mBinding.selectTabBar.setOnItemListener(new SelectTabBar.OnItemListener() {
            @Override
            public void onItemSelected(int index) {
                // The index follows the tab order set above; for example, the third tab (index 2)
                // selects WEEKLY. An index outside 0–3 keeps the current range but still reloads.
                switch (index){
                    case 0:
                        mTimeRange = DailyRankModel.TimeRange.TODAY;
                        break;
                    case 1:
                        mTimeRange = DailyRankModel.TimeRange.YESTERDAY;
                        break;
                    case 2:
                        mTimeRange = DailyRankModel.TimeRange.WEEKLY;
                        break;
                    case 3:
                        mTimeRange = DailyRankModel.TimeRange.MONTHLY;
                        break;
                    default:break;
                }
                loadData(false);
            }
        });

        loadData(false);
    }

    private void initViews() {
        mBinding.tvComm.setOnClickListener(this);
        mBinding.tvOrderAll.setOnClickListener(this);
        mBinding.tvTotalMoney.setOnClickListener(this);

        updateViews();
    }

    /**
     * A checked header gets the primary text color and the light sort icon on its right side; an
     * unchecked one gets black text and the gray icon.
     */
    private void setStatus(TextView textView, boolean check) {
        textView.setTextColor(check ? getResources().getColor(R.color.colorPrimary) : Color.BLACK);

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                check ? getResources().getDrawable(R.mipmap.ic_sort_light) :
                        getResources().getDrawable(R.mipmap.ic_sort_gray), null);
    }

    /**
     * Each header is compared with mSortType, so at most one of the three is highlighted.
     */
    private void updateViews() {
        setStatus(mBinding.tvTotalMoney,mSortType== DailyRankModel.OrderMethod.TOTAL_MONEY);
        setStatus(mBinding.tvOrderAll,mSortType== DailyRankModel.OrderMethod.ORDER_COUNT);
        setStatus(mBinding.tvComm,mSortType== DailyRankModel.OrderMethod.TOTAL_COMMISSION);
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view keeps the current sort type, but the highlight refresh and reload
        // below still run.
        if (view == mBinding.tvComm) {
            mSortType = DailyRankModel.OrderMethod.TOTAL_COMMISSION;
        } else if (view == mBinding.tvTotalMoney) {
            mSortType = DailyRankModel.OrderMethod.TOTAL_MONEY;
        } else if (view == mBinding.tvOrderAll) {
            mSortType = DailyRankModel.OrderMethod.ORDER_COUNT;
        }
        updateViews();
        loadData(false);
    }

    //load more always true,load new data always false
    private void loadData(boolean isLoadMore) {
        // A fresh load clears both adapters together so their positions stay paired; a load-more
        // keeps existing rows, and the model's results are appended.
        if (!isLoadMore) {
            mTitleAdapter.clear();
            mRankAdapter.clear();
        }
        mModel.loadData(isLoadMore, isMine, isOthers, mTimeRange, mSortType, this);
    }


    /*Viewer--------------------------*/
    @Override
    public void showView(Object obj) {
        // obj is cast unchecked to List<RankItem>, and the same list is appended to both adapters
        // so left and right rows line up by position.
        List<RankItem> result = (List<RankItem>) obj;
        mTitleAdapter.addAll(result);
        mRankAdapter.addAll(result);
    }

    @Override
    public void showFailed(String err) {
        // Errors are only shown as a toast; the adapters keep what they held, which after a fresh
        // load is nothing.
        showToast(err);
    }


}
