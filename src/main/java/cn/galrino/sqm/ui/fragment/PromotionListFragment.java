/*
 * Shows one of three promotion views, chosen by an int show type passed in the arguments. Type 0
 * shows only an introduction and title and loads nothing. Type 1 loads the course list, and type 2
 * loads materials and shows a hint. The presenter passes the loaded list to PromotionAdapter. The
 * adapter calls back here for item taps, copying text, saving pictures and tapping an image. An
 * image tap opens PicBrowseActivity with shared-element transitions.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.ClipboardUtil;
import cn.galrino.sqm.PicBrowseActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.WebDetailActivity;
import cn.galrino.sqm.entity.promotion.PromotionItem;
import cn.galrino.sqm.model.PublicModel;
import cn.galrino.sqm.model.contacts.ArticleContacts;
import cn.galrino.sqm.presenter.PromotionPresenter;
import cn.galrino.sqm.ui.adapter.PromotionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromotionListFragment extends BaseMVPFragment<ArticleContacts.IPromotionPtr> implements ArticleContacts.IPromotionListView, PromotionAdapter.OnInteractionListener {

    /**
     * Argument key written by newInstance and read in onCreate.
     */
    private static final String SHOW_TYPE = "show_type";
    private PromotionAdapter mAdapter;
    /**
     * Stays 0, the introduction-only mode, when the fragment has no arguments.
     */
    private int mShowType;


    private View mTvIntroduce;
    private View mTvTitle;
    private RecyclerView mRecyclerView;
    private TextView mTvHint;

    public static PromotionListFragment newInstance(int showType) {
        PromotionListFragment fragment = new PromotionListFragment();
        Bundle args = new Bundle();
        args.putInt(SHOW_TYPE, showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShowType = getArguments().getInt(SHOW_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_promotion_list, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up here, after inflation, because init uses them straight away.
        mTvIntroduce = findViewById(R.id.tv_introduce);
        mTvTitle = findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        init();
    }

    @Override
    protected void init() {
        // Type 0 shows only the introduction and title; types 1 and 2 show the list; only type 2
        // also shows the hint.
        mTvIntroduce.setVisibility(mShowType == 0 ? View.VISIBLE : View.GONE);
        mTvTitle.setVisibility(mShowType == 0 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mShowType == 0 ? View.GONE : View.VISIBLE);
        mTvHint.setVisibility(mShowType == 2 ? View.VISIBLE : View.GONE);
        mAdapter = new PromotionAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity()
        ));
        mRecyclerView.setAdapter(mAdapter);
        // Any show type other than 1 or 2 loads no data, so the list stays empty.
        if (mShowType == 1) {
            getPresenter().loadPromotionCourseList(false);
        } else if (mShowType == 2) {
            getPresenter().loadPromotionMaterials(false);
        }
    }

    @Override
    public void showPromotionCourseList(List<PromotionItem> articleList) {
        // Courses and materials feed the same adapter, and each call replaces what it shows.
        mAdapter.configure(articleList);
    }


    @Override
    public void showPromotionMaterialsList(List<PromotionItem> articleList) {
        mAdapter.configure(articleList);
    }

    @Override
    public ArticleContacts.IPromotionPtr onBindPresenter() {
        return new PromotionPresenter(this);
    }

    @Override
    public void onItemClicked(PromotionItem item) {
        // Only type 1 items open WebDetailActivity with their article id; other item types ignore
        // the tap.
        if (item.getType() == 1) {
            Intent intent = new Intent(getActivity(), WebDetailActivity.class);
            intent.putExtra("article_id", item.getArticleId());
            startActivity(intent);
        }
    }

    @Override
    public void onBtnCopyClicked(PromotionItem item) {
        ClipboardUtil.copy(item.getContent(), getActivity());
        showToast("文案已复制");
    }

    @Override
    public void onBtnSavePicClicked(PromotionItem item) {
        // Hands every media URL of the item to PublicModel for download.
        PublicModel.downloadPic(item.getMediaUrls(), getActivity());
    }

    @Override
    public void onImageClicked(ViewGroup parent, PromotionItem item, int index) {
        // Collects the children of the tapped image container in order, so child i can be paired
        // with media URL i.
        int childCount = parent.getChildCount();
        List<View> imgList = new ArrayList<>(); // 存储布局View的集合
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // 获取布局中所有的View，并塞到集合里。
            imgList.add(view);
        }
        // The cast needs getMediaUrls to return an ArrayList at runtime; any other List type
        // throws ClassCastException.
        showHDImages((ArrayList<String>) item.getMediaUrls(), imgList, index);
    }

    private void showHDImages(ArrayList<String> data, List<View> imgList, int currIndex) {
        Intent intent = new Intent(getActivity(), PicBrowseActivity.class);
        // 存储图片URL地址的List集合
        intent.putStringArrayListExtra("data", data);
        intent.putExtra("index", currIndex);
        // 共享元素转场动画的View及其对应的名称
        Pair<View, String>[] pairs = new Pair[data.size()];
        for (int i = 0; i < data.size(); i++) {
            pairs[i] = new Pair<>(imgList.get(i), "sharedView" + "_" + i);
        }
        // Scene transition animations need API 21 or higher; the options bundle carries the shared
        // views to the started activity.
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs);
        startActivity(intent, activityOptions.toBundle());
    }
}
