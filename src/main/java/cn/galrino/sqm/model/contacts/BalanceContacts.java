/*
 * Declares a one-request contract: IBalanceMdl fetches a BalanceOverview through a callback,
 * IBalancePtr starts that load with no arguments, and IBalanceView shows the result.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.presenter.IBasePresenter;

public class BalanceContacts {

  public interface IBalanceMdl {
    void loadBalanceOverview(HttpResponseListener<BalanceOverview> callback);
  }


  public interface IBalancePtr extends IBasePresenter {
    void loadBalanceOverview();
  }

  public interface IBalanceView {
    void showBalanceView(BalanceOverview overview);
  }
}
