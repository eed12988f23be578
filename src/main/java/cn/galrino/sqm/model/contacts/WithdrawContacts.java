/*
 * Declares the withdrawal contract: IWithdrawMdl loads the balance and withdrawal history and
 * submits an amount through callbacks, IWithdrawPtr starts each call, and IWithdrawView shows an
 * overview, a record list and submit success.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.withdraw.WithdrawBean;
import cn.galrino.sqm.entity.withdraw.WithdrawOverview;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.bean.PageResult;
import cn.galrino.sqm.model.bean.WithdrawInfo;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class WithdrawContacts {

  public interface IWithdrawMdl {
    void loadBalance(HttpResponseListener<BalanceOverview> callback);

    void loadWithdrawRecords(HttpResponseListener<PageResult<WithdrawInfo>> callback);
    /**
     * amount is a boxed Float, so it may be null.
     */
    void submitWithdraw(Float amount, HttpResponseListener<Boolean> callback);
  }

  public interface IWithdrawPtr extends IBasePresenter {
    void loadWithdrawInfo();
    void loadWithdrawRecords();
    void submitWithdraw(Float amount);
  }

  public interface IWithdrawView {
    /**
     * Takes WithdrawOverview and WithdrawBean lists, while the Mdl yields BalanceOverview and
     * PageResult<WithdrawInfo>, so both results are converted before reaching the view.
     */
    void showWithdrawOverview(WithdrawOverview overview);
    void showWithdrawRecords(List<WithdrawBean> list);
    void showWithdrawSubmitSuccess();
  }
}
