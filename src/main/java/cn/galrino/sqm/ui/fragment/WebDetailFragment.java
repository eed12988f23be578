/*
 * Shows one article. newInstance stores the article id in the arguments, and init reads it back
 * and asks the presenter to load the article. The presenter then calls showArticleDetail, which
 * fills in the title, the star bar, the HTML body and the modified time. Links and images tapped
 * inside the rich text view open a web page screen or an image browser for that one URL. The share
 * button passes the id and the title on screen to a share screen. init uses mBinding, so it must
 * run after onCreateView has inflated the binding.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.JHWebActivity;
import cn.galrino.sqm.PicBrowseActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.ShareActivity;
import cn.galrino.sqm.databinding.FragmentWebDetailBinding;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.contacts.ArticleContacts;
import cn.galrino.sqm.presenter.ArticleDetailPresenter;
import cn.galrino.sqm.ui.widget.webview.RichTextView;

import java.util.ArrayList;

/**
 * @Package cn.galrino.sqm.ui.fragment
 * @Description 文章详情
 */
public class WebDetailFragment extends BaseMVPFragment<ArticleContacts.IArticleDetailPtr>
        implements ArticleContacts.IArticleDetailView, View.OnClickListener {

    //文章的id
    public static final String KEY_ARTICLE_ID = "key_article_id";

    private FragmentWebDetailBinding mBinding;
    private Long mArticleId;

    public static WebDetailFragment newInstance(Long articleId) {
        WebDetailFragment fragment = new WebDetailFragment();
        Bundle bundle = new Bundle();
        // putLong takes a primitive long, so a null articleId is unboxed here and throws
        // NullPointerException.
        bundle.putLong(KEY_ARTICLE_ID, articleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void init() {
        mBinding.btnShare.setOnClickListener(this);
        // Both callbacks receive the URL taken from the element tapped in the rendered HTML; the
        // info argument is not used.
        mBinding.richWebView.setOnOnJsElementListener(new RichTextView.OnJsElementListener() {
            @Override
            public void onUrlClicked(String url, String info) {

                Intent intent = new Intent(getActivity(), JHWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onImageClicked(String url, String info) {
                Intent intent = new Intent(getActivity(), PicBrowseActivity.class);
                // The image browser takes a list and a start index; here the list holds only the
                // tapped image, at index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(url);
                intent.putStringArrayListExtra("data", list);
                intent.putExtra("index", 0);
                startActivity(intent);
            }

        });
        // Without arguments, mArticleId stays null and that null is passed on to
        // loadArticleDetail.
        if (getArguments() != null) {
            mArticleId = getArguments().getLong(KEY_ARTICLE_ID);
        }
        getPresenter().loadArticleDetail(mArticleId);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnShare) {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            intent.putExtra("articleId", mArticleId);
            // The title is read back from the TextView, so before showArticleDetail has run it is
            // whatever text the layout starts with.
            intent.putExtra("title", mBinding.tvTitle.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showArticleDetail(ArticleInfo info) {
        hideLoading();
        mBinding.tvTitle.setText(info.getTitle());
        // The stars value is divided by 20 to get the star mark, so 70 gives 3.5. A value of 0
        // leaves the bar at its current mark.
        if (info.getStars() != 0) {
            mBinding.starBar.setStarMark(info.getStars() / 20f);
        }
        // Only article type 2 shows the star bar and its description. Every other type hides them
        // with GONE, so they take no space.
        if (info.getArticleType() == 2) {
            mBinding.starBar.setVisibility(View.VISIBLE);
            mBinding.tvStarDesc.setVisibility(View.VISIBLE);
        } else {
            mBinding.starBar.setVisibility(View.GONE);
            mBinding.tvStarDesc.setVisibility(View.GONE);
        }
        mBinding.richWebView.setHtml(info.getContent());
        // The page shows the modified time, not a creation time.
        mBinding.tvTime.setText(TimeUtil.date2StringFullEN(info.getGmtModified()));
    }

    @Override
    public ArticleContacts.IArticleDetailPtr onBindPresenter() {
        return new ArticleDetailPresenter(this);
    }
}
