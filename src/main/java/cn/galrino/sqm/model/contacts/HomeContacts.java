/*
 * Declares the home screen contract: IHomeMdl loads banners, a goods page and a token check
 * through callbacks, IHomePtr starts those loads, and IHomeView receives the combined entries and
 * a boolean token outcome.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.entry.EntityBase;
import cn.galrino.sqm.entity.entry.GoodsEntity;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.BannerInfo;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class HomeContacts {


  public interface IHomeMdl {

    void loadBanner(HttpResponseListener<List<BannerInfo>> callback);

    void loadHighCommGoods(boolean isLoadMore,HttpResponseListener<List<GoodsEntity>> callback);

    void checkToken(HttpResponseListener<Boolean> callback);


  }


  public interface IHomePtr extends IBasePresenter {

    void loadBannerAndEntries(boolean reLoad);

    void loadGoods(boolean isLoadMore);

    void checkToken();

  }


  public interface IHomeView {

    /**
     * Takes EntityBase items while the Mdl yields BannerInfo and GoodsEntity lists, so results are
     * converted before they reach the view.
     */
    void showHome(List<EntityBase> entityList);

    void showHomeWithData(List<EntityBase> list);

    void showTokenResult(boolean isHave);

  }

}
