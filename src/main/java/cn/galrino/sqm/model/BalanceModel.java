/*
 * Requests the balance overview for the current user and delivers it to a listener. The user id is
 * taken from UserManager when the method is called, and the request runs asynchronously through
 * ApiService's enqueue.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.contacts.BalanceContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class BalanceModel implements BalanceContacts.IBalanceMdl {
    @Override
    public void loadBalanceOverview(final HttpResponseListener<BalanceOverview> listener) {
        // A boxed Long, read now rather than when the reply arrives.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().balanceOverview(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<BalanceOverview>>() {
            @Override
            public void onResponse(JHResponse<BalanceOverview> response) {
                // Only a non-null response and isSuccess() gate the callback. getData() is passed on
                // unchecked and may be null.
                if (null != response && response.isSuccess()) {
                    // Because the listener is null-checked, a caller may pass null and the reply
                    // is simply dropped.
                    if (null != listener) {
                        listener.onSuccess(response.getData());
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
            }
        });
    }
}
