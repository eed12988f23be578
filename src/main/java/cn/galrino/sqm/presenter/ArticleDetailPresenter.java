/*
 * Fetches one article through the article model and passes it to the attached detail view; the
 * presenter is its own response listener, so the model's result comes back through onSuccess, and
 * failures leave the view untouched.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.ArticleModel;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.contacts.ArticleContacts;

public class ArticleDetailPresenter extends BasePresenter<ArticleContacts.IArticleDetailView>
        implements ArticleContacts.IArticleDetailPtr, HttpResponseListener<ArticleInfo> {

    ArticleContacts.IArticleMdl mModel = new ArticleModel();

    public ArticleDetailPresenter(ArticleContacts.IArticleDetailView view) {
        super(view);
    }

    @Override
    public void loadArticleDetail(Long articleId) {
        // A null or zero id sends no request at all, so the view gets no callback.
        if (articleId != null && articleId != 0) {
            mModel.loadArticleDetail(articleId, this);
        }
    }

    @Override
    public void onSuccess(ArticleInfo articleInfo) {
        if (isViewAttach()) {
            getView().showArticleDetail(articleInfo);
        }
    }

    @Override
    public void onFailure(Object tag) {

    }
}
