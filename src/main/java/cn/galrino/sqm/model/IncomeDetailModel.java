/*
 * Fetches the current user's income detail lists and auditing orders through ApiService, one
 * request per method. Each of the five methods reads the user id from UserManager and enqueues its
 * call. When a reply's isSuccess() is true, it passes getData() to the listener, provided the
 * listener is non-null. The methods differ only in the service endpoint and, for the auditing
 * call, in the result type.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.IncomeDetailList;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.PageResult;
import cn.galrino.sqm.model.contacts.IncomeDetailContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class IncomeDetailModel implements IncomeDetailContacts.IIncomeDetailMdl {
    @Override
    public void loadSelfTaskIncome(final HttpResponseListener<IncomeDetailList> listener) {
        // The id is captured when the request is built, so a later change in UserManager does not
        // affect this call.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().selfTaskIncome(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeDetailList>>() {
            @Override
            public void onResponse(JHResponse<IncomeDetailList> response) {
                // Only isSuccess() decides delivery. getData() goes to the listener as is and may
                // be null.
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

    public void loadSelfTaskAuditing(final HttpResponseListener<PageResult<OrderDetail>> listener) {
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().selfOrderAuditing(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<PageResult<OrderDetail>>>() {
            @Override
            public void onResponse(JHResponse<PageResult<OrderDetail>> response) {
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
    public void loadStaffIncome(final HttpResponseListener<IncomeDetailList> listener) {
        Long userId = UserManager.getInstance().getUserId();
        // Same flow as loadSelfTaskIncome, against the staffIncome endpoint.
        ApiService.getInstance().staffIncome(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeDetailList>>() {
            @Override
            public void onResponse(JHResponse<IncomeDetailList> response) {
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
    public void loadStaffVipIncome(final HttpResponseListener<IncomeDetailList> listener) {
        Long userId = UserManager.getInstance().getUserId();
        // Same flow again, using the staffVipIncome endpoint for the same user id.
        ApiService.getInstance().staffVipIncome(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeDetailList>>() {
            @Override
            public void onResponse(JHResponse<IncomeDetailList> response) {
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
    public void loadAllIncome(final HttpResponseListener<IncomeDetailList> listener) {
        Long userId = UserManager.getInstance().getUserId();
        // Same flow, using the allIncome endpoint.
        ApiService.getInstance().allIncome(userId)
                .enqueue(new ApiRequest.Callback<JHResponse<IncomeDetailList>>() {
            @Override
            public void onResponse(JHResponse<IncomeDetailList> response) {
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
