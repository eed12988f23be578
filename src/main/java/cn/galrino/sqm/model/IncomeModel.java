/*
 * Loads the income overview for the signed-in user, with one method for self income and one for
 * staff income. Both take the user id from UserManager's stored user detail, enqueue the matching
 * ApiService call, and pass getData() to a non-null listener when isSuccess() is true.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.IncomeOverview;
import cn.galrino.sqm.model.contacts.IncomeContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class IncomeModel implements IncomeContacts.IIncomeMdl {
    @Override
    public void loadSelfIncome(final HttpResponseListener<IncomeOverview> listener) {
        // getUserInfoDetail() must return a stored detail object here, because the id is read from
        // it on the calling thread before the request is sent.
        Long userId = UserManager.getInstance().getUserInfoDetail().getUserId();
        ApiService.getInstance().selfIncomeOverview(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeOverview>>() {
            @Override
            public void onResponse(JHResponse<IncomeOverview> response) {
                if (response.isSuccess()) {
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

    @Override
    public void loadStaffIncome(final HttpResponseListener<IncomeOverview> listener) {
        Long userId = UserManager.getInstance().getUserInfoDetail().getUserId();
        // Identical to loadSelfIncome except that it calls the staff overview endpoint.
        ApiService.getInstance().staffIncomeOverview(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeOverview>>() {
            @Override
            public void onResponse(JHResponse<IncomeOverview> response) {
                if (response.isSuccess()) {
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
