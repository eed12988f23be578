/*
 * Creates a VIP order for the current user and re-syncs the profile, passing each result to a
 * listener. syncUserInfo delegates to UserManager, which also refreshes the cached profile and
 * notifies its observers.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.MallOrder;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.VipContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class VipModel implements VipContacts.IVipMdl {
    @Override
    public void submitVipOrder(final HttpResponseListener<MallOrder> listener) {
        // The user id falls back to 0 when no profile is cached.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().submitVipOrder(userId).enqueue(new ApiRequest.Callback<JHResponse<MallOrder>>() {
            @Override
            public void onResponse(JHResponse<MallOrder> response) {
                // Only a response that carries an order reaches the listener; other answers give
                // no callback.
                if (response != null && response.getData() != null) {
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void syncUserInfo(HttpResponseListener<UserInfoDetail> listener) {
        UserManager.getInstance().syncUserInfo(listener);
    }
}
