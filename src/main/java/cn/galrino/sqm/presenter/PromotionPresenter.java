/*
 * Loads two article lists, courses as article type 2 and materials as type 3, each paged with its
 * own counter, and turns each ArticleInfo into a PromotionItem. Both requests report to the same
 * onSuccess. It tells them apart by the article type of the last item in the response, then stores
 * the page number and picks the view method for that list.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.entity.promotion.PromotionItem;
import cn.galrino.sqm.model.ArticleModel;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.bean.ArticleList;
import cn.galrino.sqm.model.contacts.ArticleContacts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PromotionPresenter extends BasePresenter<ArticleContacts.IPromotionListView> implements ArticleContacts.IPromotionPtr, HttpResponseListener<ArticleList> {
    /**
     * mCurrPageNum holds the last page returned for courses and mMaterialsPageNum the last for
     * materials; load-more asks for the next one.
     */
    private int mCurrPageNum = 0;
    private int mMaterialsPageNum = 0;
    private int mPageSize = 50;
    private ArticleContacts.IArticleMdl mModel;
    private Gson mGson;

    public PromotionPresenter(ArticleContacts.IPromotionListView view) {
        super(view);
        mModel = new ArticleModel();
        mGson = new Gson();
    }

    @Override
    public void loadPromotionCourseList(boolean loadmore) {
        // Without loadmore the first page (0) is requested; with it, the page after the last one
        // returned.
        if (!loadmore) {
            mModel.loadAllArticleList(2, null, 0, mPageSize, this);
        } else {
            mModel.loadAllArticleList(2, null, mCurrPageNum + 1, mPageSize, this);
        }
    }

    @Override
    public void loadPromotionMaterials(boolean loadmore) {
        // Materials use article type 3 and their own page counter, in the same way as courses.
        if (!loadmore) {
            mModel.loadAllArticleList(3, null, 0, mPageSize, this);
        } else {
            mModel.loadAllArticleList(3, null, mMaterialsPageNum + 1, mPageSize, this);
        }
    }

    @Override
    public void onSuccess(ArticleList data) {
        int pageNum = data.getPageNum();
        List<ArticleInfo> articleInfos = data.getData();
        List<PromotionItem> promotionItems = new ArrayList<>();
        // Declared outside the loop, so after it the value belongs to the last item. An empty page
        // leaves it at 0, so neither counter changes and neither list is shown.
        int artileType = 0;
        for (ArticleInfo articleInfo : articleInfos) {
            // Type 2 maps to 1 (course); any other type maps to 2 (materials).
            artileType = articleInfo.getArticleType() == 2 ? 1 : 2;

            // Author id 0 gets the fixed official label; any other author id gets no name.
            PromotionItem promotionItem = new PromotionItem.Builder()
                    .time(TimeUtil.date2String(articleInfo.getGmtCreate()))
                    .author(articleInfo.getAuthorId() == 0 ? "示例官方" : null)
                    .title(articleInfo.getTitle())
                    .type(artileType)
                    .stars(articleInfo.getStars())
                    .content(articleInfo.getContent())
                    .mediaUrls(convertMediaUrl(articleInfo.getMedias()))
                    .articleId(articleInfo.getArticleId())
                    .build();

            promotionItems.add(promotionItem);
        }
        if (artileType == 1) {
            mCurrPageNum = pageNum;
        } else if (artileType == 2) {
            mMaterialsPageNum = pageNum;
        }
        if (isViewAttach()) {
            if (artileType == 1) {
                getView().showPromotionCourseList(promotionItems);
            } else if (artileType == 2) {
                getView().showPromotionMaterialsList(promotionItems);

            }
        }
    }

    /**
     * Parses a JSON array of strings. Malformed JSON is logged and gives null, so an item can end
     * up with null media URLs.
     */
    private List<String> convertMediaUrl(String medias) {
        List<String> urls = null;
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            urls = mGson.fromJson(medias, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urls;
    }

    @Override
    public void onFailure(Object data) {

    }
}
