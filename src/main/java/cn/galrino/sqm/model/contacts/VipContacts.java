/*
 * Declares the membership contract: IVipMdl syncs user info and submits a membership order through
 * callbacks, IVipPtr starts both calls, and IVipView shows the synced UserInfoDetail or the
 * resulting MallOrder.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.MallOrder;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.presenter.IBasePresenter;

public class VipContacts {

  public interface IVipMdl {

    void syncUserInfo(HttpResponseListener<UserInfoDetail> callback);

    /**
     * Takes no order data at all; the callback only returns the created MallOrder.
     */
    void submitVipOrder(HttpResponseListener<MallOrder> callback);
  }

  public interface IVipPtr extends IBasePresenter {
    void syncUserInfo();

    void submitVipOrder();
  }

  public interface IVipView {
    void showUserInfoSync(UserInfoDetail userInfo);

    void showMallOrder(MallOrder bean);
  }

}
