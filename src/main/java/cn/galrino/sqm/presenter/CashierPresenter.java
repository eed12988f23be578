/*
 * Runs a payment flow with two listeners. Order submission and signing both report to the
 * presenter's own onSuccess, which hands the AppApiVo to the view. queryPayInfo uses a separate
 * listener that manages a loading indicator and shows the pay result.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.CashierModel;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.PayInfo;
import cn.galrino.sqm.model.contacts.CashierContacts;
import cn.galrino.sqm.wxapi.AppApiVo;

public class CashierPresenter extends BasePresenter<CashierContacts.ICashierView>
        implements CashierContacts.ICashierPtr, HttpResponseListener<AppApiVo> {

    CashierContacts.ICashierMdl mModel = new CashierModel();

    public CashierPresenter(CashierContacts.ICashierView view) {
        super(view);
    }

    @Override
    public void submitWxOrder(Long productId) {
        mModel.submitWxOrder(productId, this);
    }

    @Override
    public void fetchSignedAppApi(String prepayId) {
        mModel.fetchSignedAppApi(prepayId, this);
    }

    @Override
    public void queryPayInfo(String orderNo) {
        // The loading indicator is shown without an attachment check, so the view must be attached
        // when queryPayInfo is called; both callbacks hide it again only if the view is still
        // attached.
        getView().showLoading();
        mModel.queryPayInfo(orderNo, 3000L, new HttpResponseListener<PayInfo>() {
            @Override
            public void onSuccess(PayInfo payInfo) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    getView().showPayResult(payInfo);
                }
            }

            @Override
            public void onFailure(Object tag) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onSuccess(AppApiVo appApiVo) {
        if (isViewAttach()) {
            getView().showAppApiVo(appApiVo);
        }
    }

    /**
     * Failures from submitWxOrder and fetchSignedAppApi are ignored, so the view gets no message
     * for them.
     */
    @Override
    public void onFailure(Object tag) {

    }
}
