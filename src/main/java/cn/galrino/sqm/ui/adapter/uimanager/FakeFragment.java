/*
 * A FrameLayout used as one ViewPager page. It inflates a layout holding a NestRecyclerView of
 * articles, shows the list that ArticleListPresenter delivers through showArticleList, and opens
 * WebDetailActivity for a tapped article. The presenter follows the window lifecycle: it is
 * detached when the view leaves the window and attached again when it returns. Instances come only
 * from newInstance, which stores the load type before the views are built.
 */
package cn.galrino.sqm.ui.adapter.uimanager;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.WebDetailActivity;
import cn.galrino.sqm.entity.web.ArticleItem;
import cn.galrino.sqm.model.contacts.ArticleContacts;
import cn.galrino.sqm.presenter.ArticleListPresenter;
import cn.galrino.sqm.ui.widget.NestRecyclerView;
import cn.galrino.sqm.ui.widget.floatview.utils.SystemUtils;

import java.util.List;

public class FakeFragment extends FrameLayout implements ArticleContacts.IArticleListView {
    private RecyclerView mRecyclerView;
    private ArticleListAdapter mAdapter;
    private ArticleListPresenter mPresenter;
    private int mLoadType = 0;

    private FakeFragment(Context context,int loadType) {
      super(context,null);
      mLoadType = loadType;
        // Inflating with attachToRoot true makes this FrameLayout the layout's parent, so
        // findViewById below can reach the recycler.
        LayoutInflater.from(context).inflate(R.layout.fake_bouns_fragment,this,true);
        initViews();
        init();
    }

    public static FakeFragment newInstance(Context c,int loadType){
        return new FakeFragment(c,loadType);
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.recycler_view);
        initListView();
    }
    private void initListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ArticleListAdapter();
        // The cast right after this line requires the layout's recycler_view to be a
        // NestRecyclerView, or construction fails with a ClassCastException.
        mRecyclerView.setAdapter(mAdapter);
        ((NestRecyclerView)mRecyclerView).setStartTopY(calAppDrawStartY());
        mAdapter.setOnItemListener(new ArticleListAdapter.OnItemListener() {
            @Override
            public void onItemClicked(ArticleItem item) {
                Intent intent = new Intent(getContext(),WebDetailActivity.class);
                // The article id is the only data passed to the detail screen.
                intent.putExtra("article_id",item.getArticleId());
                getContext().startActivity(intent);
            }
        });
    }

    private void init() {
        mPresenter = new ArticleListPresenter(this);
    }

    /**
     * Pixel offset from the top of the screen to where the list starts, the sum of status bar,
     * action bar and tab height; for example 72 + 168 + 120 = 360 px. A theme without
     * actionBarSize contributes 0 for that part.
     */
    private int calAppDrawStartY() {
        int statusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        TypedArray actionbarSizeTypedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = actionbarSizeTypedArray.getDimensionPixelSize(0, 0);
        // A TypedArray is pooled and must be recycled once read.
        actionbarSizeTypedArray.recycle();
        //状态栏高度 +  actionbar + tab高度
       return statusBarHeight + actionBarHeight + getResources().getDimensionPixelSize(R.dimen.home_category_tab_height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter made in init is reused and re-attached on every later attach; the null
        // branch only builds one if none exists.
        if(mPresenter == null){
            mPresenter = new ArticleListPresenter(this);
        }else{
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with attachView above, so each attach to the window is matched by one detach.
        mPresenter.detachView();
    }

    @Override
    public void showArticleList(List<ArticleItem> articles) {
        // Replaces the whole list with the presenter's result.
        mAdapter.configure(articles);
    }

    private void loadData() {

    }

    public void onRefresh() {
        loadData();
    }
}
