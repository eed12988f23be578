/*
 * Shows the cached user info at once, if there is any, then requests the agent's daily overview
 * with itself as listener. The result goes to the view when it arrives.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.PersonalModel;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.bean.rebate.AgentOverview;
import cn.galrino.sqm.model.contacts.PersonalContacts;

public class PersonalPresenter extends BasePresenter<PersonalContacts.IPersonalView> implements PersonalContacts.IPersonalPtr, HttpResponseListener<AgentOverview> {
    private PersonalModel mModel;

    public PersonalPresenter(PersonalContacts.IPersonalView view) {
        super(view);
        mModel = new PersonalModel();
    }

    @Override
    public void loadDailyStuffAndIncome() {
        UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
        if (userInfoDetail != null) {
            // No request is made for user info; only what UserManager already holds is shown.
            getView().showUserInfoView(userInfoDetail);
        }
        mModel.loadDailyStuffAndIncome(this);
    }

    @Override
    public void onSuccess(AgentOverview data) {
        if (isViewAttach()) {
            // Shown only if the view is still attached when the overview arrives.
            getView().showDailyView(data);
        }
    }

    @Override
    public void onFailure(Object data) {

    }
}
