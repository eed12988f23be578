/*
 * Requests the balance overview from BalanceModel through an anonymous listener and passes the
 * result unchanged to showBalanceView. Failures are swallowed, so the view hears nothing when
 * loading fails.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.BalanceModel;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.contacts.BalanceContacts;

public class BalancePresenter extends BasePresenter<BalanceContacts.IBalanceView>
        implements BalanceContacts.IBalancePtr {

    private BalanceModel mModel = new BalanceModel();

    public BalancePresenter(BalanceContacts.IBalanceView view) {
        super(view);
    }

    @Override
    public void loadBalanceOverview() {
        mModel.loadBalanceOverview(new HttpResponseListener<BalanceOverview>() {
            @Override
            public void onSuccess(BalanceOverview balanceOverview) {
                // Skips the update if the view was detached before the response came back.
                if (isViewAttach()) {
                    getView().showBalanceView(balanceOverview);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });
    }
}
