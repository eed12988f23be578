/*
 * loadIncome issues the self and staff income requests one after the other, and neither callback
 * depends on the other. Each response is cached in its own field and shown through its own view
 * method. A failure in one is ignored and leaves its cached field unchanged.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.IncomeModel;
import cn.galrino.sqm.model.bean.IncomeOverview;
import cn.galrino.sqm.model.contacts.IncomeContacts;

public class IncomePresenter extends BasePresenter<IncomeContacts.IIncomeView>
        implements IncomeContacts.IIncomePtr {

    private IncomeModel mModel = new IncomeModel();
    /**
     * Set before the attachment check, so they update even when no view is attached.
     */
    private IncomeOverview mSelfIncomeOverview, mStaffIncomeOverview;

    public IncomePresenter(IncomeContacts.IIncomeView view) {
        super(view);
    }

    @Override
    public void loadIncome() {
        mModel.loadSelfIncome(new HttpResponseListener<IncomeOverview>() {
            @Override
            public void onSuccess(IncomeOverview incomeOverview) {
                mSelfIncomeOverview = incomeOverview;
                if (isViewAttach()) {
                    getView().showSelfIncome(incomeOverview);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });

        mModel.loadStaffIncome(new HttpResponseListener<IncomeOverview>() {
            @Override
            public void onSuccess(IncomeOverview incomeOverview) {
                mStaffIncomeOverview = incomeOverview;
                if (isViewAttach()) {
                    getView().showStaffIncome(incomeOverview);
                }
            }

            @Override
            public void onFailure(Object tag) {

            }
        });

    }
}
