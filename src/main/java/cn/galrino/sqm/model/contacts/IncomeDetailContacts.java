/*
 * Declares the income-detail contract with four parallel categories: each IIncomeDetailMdl load
 * returns an IncomeDetailList through a callback, each IIncomeDetailPtr method starts one of them,
 * and each view method receives a List<IncomeBean>, so the list is taken out of the wrapper before
 * display.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.income.IncomeBean;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.IncomeDetailList;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class IncomeDetailContacts {

  public interface IIncomeDetailMdl {
    void loadStaffIncome(HttpResponseListener<IncomeDetailList> callback);

    void loadStaffVipIncome(HttpResponseListener<IncomeDetailList> callback);

    void loadSelfTaskIncome(HttpResponseListener<IncomeDetailList> callback);

    void loadAllIncome(HttpResponseListener<IncomeDetailList> callback);
  }


  public interface IIncomeDetailPtr extends IBasePresenter {
    void loadStaffIncome();

    /**
     * Pairs with loadStaffVipIncome on the Mdl and showVipIncome on the view; the three names
     * differ for the same category.
     */
    void loadVipIncome();

    void loadSelfTaskIncome();

    void loadAllIncome();
  }

  public interface IIncomeDetailView {

    void showStaffIncome(List<IncomeBean> list);

    void showVipIncome(List<IncomeBean> list);

    void showSelfTaskIncome(List<IncomeBean> list);

    void showAllIncome(List<IncomeBean> list);
  }

}
