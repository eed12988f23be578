/*
 * Declares the personal-page contract: IPersonalMdl loads an AgentOverview through a callback,
 * IPersonalPtr starts that load, and IPersonalView shows it.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.rebate.AgentOverview;
import cn.galrino.sqm.presenter.IBasePresenter;

public class PersonalContacts {

  public interface IPersonalPtr extends IBasePresenter {
    void loadDailyStuffAndIncome();
  }

  public interface IPersonalMdl {
    void loadDailyStuffAndIncome(HttpResponseListener<AgentOverview> callback);
  }

  public interface IPersonalView {
    void showDailyView(AgentOverview overview);

    /**
     * No Mdl method here yields UserInfoDetail, so this data comes from elsewhere.
     */
    void showUserInfoView(UserInfoDetail userInfo);
  }
}
