/*
 * Works with the user's task cart on the server. loadCart fetches the whole cart for the current
 * user id, and deleteFromCart removes one temporary order by its id. Each result goes to the
 * listener's onSuccess whenever a response object arrives, and the data passed on may be null.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.TaskCartDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.contacts.TaskCartContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

/**
 * 任务
 */

public class TaskCartModel implements TaskCartContacts.ITaskCartMdl {

    @Override
    public void loadCart(final HttpResponseListener<TaskCartDetail> listener) {
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().getAllCartTask(userId).enqueue(new ApiRequest.Callback<JHResponse<TaskCartDetail>>() {
            @Override
            public void onResponse(JHResponse<TaskCartDetail> response) {
                // Any non-null response counts as success here, with neither isSuccess nor the
                // data checked.
                if (response != null && listener != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
        
            }
        });
    }

    @Override
    public void deleteFromCart(Long tmpOrderId, final HttpResponseListener<Boolean> listener) {
        // The delete body carries only the temporary order id; the other TmpOrderInfo fields stay
        // unset.
        TmpOrderInfo tmpOrderInfo = new TmpOrderInfo();
        tmpOrderInfo.setTmpOrderId(tmpOrderId);
        ApiService.getInstance().deleteFromCart(tmpOrderInfo).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> response) {
                if (null != response) {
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
}
