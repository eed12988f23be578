/*
 * Handles withdrawals for the current user: listing past withdrawal records, reading the balance
 * overview and submitting a withdrawal amount. Each call takes the user id from UserManager at
 * call time, enqueues the ApiService request and hands the unwrapped data to the listener. Each
 * method applies its own rule to unsuccessful answers.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.BalanceOverview;
import cn.galrino.sqm.model.bean.PageResult;
import cn.galrino.sqm.model.bean.WithdrawInfo;
import cn.galrino.sqm.model.contacts.WithdrawContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

/**
 * 提现
 */

public class WithdrawModel implements WithdrawContacts.IWithdrawMdl {

    @Override
    public void loadWithdrawRecords(final HttpResponseListener<PageResult<WithdrawInfo>> listener) {
        Long userId = UserManager.getInstance().getUserId();
        // The records come back wrapped in a PageResult; no page number is sent, only the user id.
        ApiService.getInstance().withdrawRecords(userId).enqueue(new ApiRequest
                .Callback<JHResponse<PageResult<WithdrawInfo>>>() {
            @Override
            public void onResponse(JHResponse<PageResult<WithdrawInfo>> response) {
                // Only successful responses reach the listener. Failed responses give no callback;
                // transport errors go to onFailure.
                if (response.isSuccess() && listener != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    @Override
    public void loadBalance(final HttpResponseListener<BalanceOverview> listener) {
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().balanceOverview(userId).enqueue(new ApiRequest.Callback<JHResponse<BalanceOverview>>() {
            @Override
            public void onResponse(JHResponse<BalanceOverview> response) {
                // As in loadWithdrawRecords, only a successful response reaches the listener.
                if (response.isSuccess() && listener != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void submitWithdraw(Float money, final HttpResponseListener<Boolean> listener) {
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().submitWithdraw(userId, money).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> response) {
                // With a listener set, a non-null response always ends in onSuccess: the server's
                // Boolean when isSuccess holds, otherwise FALSE. A rejected withdrawal therefore
                // arrives as onSuccess(false) rather than as a failure, and only transport errors
                // reach onFailure.
                if (listener != null) {
                    listener.onSuccess(response.isSuccess() ? response.getData() : Boolean.FALSE);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }
}
