/*
 * Declares the income contract: IIncomeMdl has separate self and staff loads that both yield an
 * IncomeOverview, IIncomePtr exposes one loadIncome for both, and IIncomeView has a display method
 * for each result.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.IncomeOverview;
import cn.galrino.sqm.presenter.IBasePresenter;

public class IncomeContacts {

  public interface IIncomeMdl {
    void loadSelfIncome(HttpResponseListener<IncomeOverview> callback);

    void loadStaffIncome(HttpResponseListener<IncomeOverview> callback);
  }


  public interface IIncomePtr extends IBasePresenter {
    void loadIncome();
  }

  public interface IIncomeView {
    void showSelfIncome(IncomeOverview item);

    void showStaffIncome(IncomeOverview item);
  }
}
