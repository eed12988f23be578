/*
 * Declares the payment contract: ICashierMdl and ICashierPtr list the same three requests, with
 * the Mdl side answering through callbacks, and ICashierView receives AppApiVo and PayInfo results
 * and loading signals.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.PayInfo;
import cn.galrino.sqm.presenter.IBasePresenter;
import cn.galrino.sqm.wxapi.AppApiVo;

public class CashierContacts {

  public interface ICashierMdl {

    void fetchSignedAppApi(String orderNo, HttpResponseListener<AppApiVo> callback);

    /**
     * Only the Mdl form takes maxDuration; ICashierPtr.queryPayInfo passes just the order number,
     * so the duration is chosen by the implementor.
     */
    void queryPayInfo(String orderNo, long maxDuration,
      HttpResponseListener<PayInfo> callback);

    void submitWxOrder(Long orderId,
      HttpResponseListener<AppApiVo> callback);
  }

  public interface ICashierPtr extends IBasePresenter {

    void fetchSignedAppApi(String orderNo);

    void queryPayInfo(String orderNo);

    void submitWxOrder(Long orderId);

  }

  public interface ICashierView {

    void showLoading();

    void hideLoading();

    void showAppApiVo(AppApiVo result);

    void showPayResult(PayInfo result);

  }

}
