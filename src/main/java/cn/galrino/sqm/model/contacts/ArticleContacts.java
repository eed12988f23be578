/*
 * Groups the interface sets for article and promotion screens. IArticleMdl fetches pages and
 * details asynchronously through HttpResponseListener callbacks. The Ptr interfaces expose the
 * same loads without callbacks, and the view interfaces receive finished lists or a single
 * ArticleInfo. The Mdl returns an ArticleList wrapper but the list view takes List<ArticleItem>,
 * so the implementing code unwraps each page before showing it.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.promotion.PromotionItem;
import cn.galrino.sqm.entity.web.ArticleItem;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.bean.ArticleList;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class ArticleContacts {

  public interface IArticleMdl {
    /**
     * Four distinct int codes, 0 to 3, which every implementor of IArticleMdl inherits as
     * constants.
     */
    int TYPE_BONUS = 0;
    int TYPE_BONUS_COURSE = 1;
    int TYPE_PROMOTION_COURSE = 2;
    int TYPE_PROMOTION_MATERIALS = 3;

    /**
     * categoryId and articleId are boxed Integers and so may be null, unlike the primitive page
     * arguments.
     */
    void loadAllArticleList(Integer categoryId, Integer articleId, int pageNo, int PageSize,
      HttpResponseListener<ArticleList> callback);

    void loadArticleDetail(Long articleId, HttpResponseListener<ArticleInfo> callback);
  }


  public interface IArticleListPtr extends IBasePresenter {
    void loadWxHBList(boolean fromPul);

    void loadCourseList(boolean fromPul);

    void loadBonusList(boolean fromPul);
  }

  public interface IArticleListView {
    void showArticleList(List<ArticleItem> list);
  }


  public interface IArticleDetailPtr extends IBasePresenter {
    void loadArticleDetail(Long articleId);
  }

  public interface IArticleDetailView {
    void showArticleDetail(ArticleInfo item);
  }


  public interface IPromotionPtr extends IBasePresenter {
    void loadPromotionCourseList(boolean fromPul);

    void loadPromotionMaterials(boolean fromPul);
  }

  public interface IPromotionListView {
    void showPromotionCourseList(List<PromotionItem> list);

    void showPromotionMaterialsList(List<PromotionItem> list);
  }
}
