/*
 * Sends three payment requests through ApiService and maps each reply onto an HttpResponseListener
 * in the same way. Present data goes to onSuccess. A null response or null data goes to onFailure
 * with the response object as the reason, and a transport error goes to onFailure with the
 * ApiError. Both failure kinds arrive typed as Object, so a listener must check the reason's
 * runtime type to tell them apart.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.PayInfo;
import cn.galrino.sqm.model.contacts.CashierContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;
import cn.galrino.sqm.wxapi.AppApiVo;

/**
 * The order calls and the pay query report missing data through onFailure.
 */
public class CashierModel implements CashierContacts.ICashierMdl {
    @Override
    public void submitWxOrder(Long orderId, final HttpResponseListener<AppApiVo> listener) {
        // orderId is forwarded as is, and the reply's payload is an AppApiVo.
        ApiService.getInstance().submitWxOrder(orderId).enqueue(new ApiRequest.Callback<JHResponse<AppApiVo>>() {
            @Override
            public void onResponse(JHResponse<AppApiVo> response) {
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }else {
                    // The response itself may be null on this branch, so onFailure can receive
                    // null as its reason.
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                // The ApiError is the reason here, not a JHResponse as in the branch above.
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void fetchSignedAppApi(String prepayId, final HttpResponseListener<AppApiVo> listener) {
        // Same reply mapping as submitWxOrder, keyed by prepayId instead of an order id.
        ApiService.getInstance().getSignedAppApi(prepayId).enqueue(new ApiRequest.Callback<JHResponse<AppApiVo>>() {
            @Override
            public void onResponse(JHResponse<AppApiVo> response) {
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }else {
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void queryPayInfo(String prePayId, long delayMs, final HttpResponseListener<PayInfo> listener) {
        // delayMs is handed to enqueue along with the callback. Missing data and transport errors
        // go to onFailure, which ends the loading dialog.
        ApiService.getInstance().queryVipOrder(prePayId).enqueue(new ApiRequest.Callback<JHResponse<PayInfo>>() {
            @Override
            public void onResponse(JHResponse<PayInfo> response) {
                // The lookup uses the service's queryVipOrder endpoint, keyed by prePayId.
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                // Transport errors take the same path whether or not delayMs was zero.
                listener.onFailure(error);
            }
        }, delayMs);
    }
}
