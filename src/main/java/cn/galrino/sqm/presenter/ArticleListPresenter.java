/*
 * Loads pages of articles for three list variants, each just a different type and subType pair
 * passed to the same model call, then turns the returned ArticleInfo page into ArticleItem rows
 * for the view. The presenter is the listener for all three, so their responses share onSuccess
 * and the single page counter mCurrPageNum. Loading more after switching variants therefore
 * continues from whatever page the last response reported. Failures are ignored.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.entity.web.ArticleItem;
import cn.galrino.sqm.model.ArticleModel;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.bean.ArticleList;
import cn.galrino.sqm.model.contacts.ArticleContacts;

import java.util.ArrayList;
import java.util.List;

public class ArticleListPresenter extends BasePresenter<ArticleContacts.IArticleListView>
        implements ArticleContacts.IArticleListPtr, HttpResponseListener<ArticleList> {

    /**
     * Page number from the last successful response; load-more asks for this plus one, e.g. after
     * page 2 arrives the next load-more requests page 3.
     */
    private int mCurrPageNum = 0;
    /**
     * Every request, first page or later, asks for up to 100 items.
     */
    private int mPageSize = 100;
    private ArticleContacts.IArticleMdl mModel = new ArticleModel();

    public ArticleListPresenter(ArticleContacts.IArticleListView view) {
        super(view);
    }

    @Override
    public void loadBonusList(boolean loadMore) {
        Integer type = 0;
        Integer subType = null;
        // A fresh load always starts at page 0 whatever mCurrPageNum holds.
        if (!loadMore) {
            mModel.loadAllArticleList(type, subType, 0, mPageSize, this);
        } else {
            mModel.loadAllArticleList(type, subType, mCurrPageNum + 1, mPageSize, this);
        }
    }

    @Override
    public void loadCourseList(boolean loadMore) {
        Integer type = 1;
        Integer subType = null;
        if (!loadMore) {
            mModel.loadAllArticleList(type, subType, 0, mPageSize, this);
        } else {
            mModel.loadAllArticleList(type, subType, mCurrPageNum + 1, mPageSize, this);
        }
    }

    @Override
    public void loadWxHBList(boolean loadMore) {
        Integer type = 0;
        Integer subType = 1;
        if (!loadMore) {
            mModel.loadAllArticleList(type, subType, 0, mPageSize, this);
        } else {
            mModel.loadAllArticleList(type, subType, mCurrPageNum + 1, mPageSize, this);
        }
    }

    @Override
    public void onSuccess(ArticleList articleList) {
        // The page number is recorded before the attachment check, so it advances even when no
        // view will show the rows.
        mCurrPageNum = articleList.getPageNum();
        List<ArticleInfo> articleInfos = articleList.getData();
        List<ArticleItem> articleItems = new ArrayList<>();

        for (ArticleInfo articleInfo : articleInfos) {
            // Every row gets type 0, a time string from TimeUtil.date2String, and an author of
            // "官方示例" only when authorId is 0, otherwise null.
            ArticleItem articleItem = new ArticleItem.Builder()
                    .title(articleInfo.getTitle())
                    .tip(articleInfo.getTip())
                    .time(TimeUtil.date2String(articleInfo.getGmtCreate()))
                    .status(convertStatus(articleInfo.getStatus()))
                    .author(articleInfo.getAuthorId() == 0 ? "官方示例" : null)
                    .type(0)
                    .articleId(articleInfo.getArticleId())
                    .build();
            articleItems.add(articleItem);
        }
        if (isViewAttach()) {
            getView().showArticleList(articleItems);
        }
    }

    /**
     * Only status 4 maps to "已失效"; any other value gives an empty string. The status must be
     * non-null, since comparing it with 4 unboxes it.
     */
    private String convertStatus(Integer status) {
        return status == 4 ? "已失效" : "";
    }

    @Override
    public void onFailure(Object tag) {

    }
}
