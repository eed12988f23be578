/*
 * Forwards two independent requests, one submitting a VIP order and one refreshing user info. Each
 * result goes to the view only while it is attached. Failures are ignored and no state is kept.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.VipModel;
import cn.galrino.sqm.model.bean.MallOrder;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.VipContacts;

public class VipPresenter extends BasePresenter<VipContacts.IVipView> implements VipContacts.IVipPtr {

    private VipContacts.IVipMdl mModel;

    public VipPresenter(VipContacts.IVipView view) {
        super(view);
        mModel = new VipModel();
    }

    @Override
    public void submitVipOrder() {
        mModel.submitVipOrder(new HttpResponseListener<MallOrder>() {
            @Override
            public void onSuccess(MallOrder data) {
                // A response arriving after the view detaches is dropped rather than delivered.
                if (isViewAttach()){
                    getView().showMallOrder(data);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void syncUserInfo() {
        mModel.syncUserInfo(new HttpResponseListener<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail data) {
                if (isViewAttach()){
                    getView().showUserInfoSync(data);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }
}
