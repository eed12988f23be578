/*
 * Fetches paged official and process notifications for the current user and forwards each
 * response's data to the listener.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.NotifyList;
import cn.galrino.sqm.model.contacts.NotifyContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class NotifyModel implements NotifyContacts.INotifyMdl {

    @Override
    public void loadOfficialNotify(int pageNum, int pageSize, final HttpResponseListener<NotifyList> listener) {
        // The user id is read from UserManager at call time and passed as is; pageNum and pageSize
        // go straight to the API.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().loadOfficialNotify(userId, pageNum, pageSize).enqueue(new ApiRequest.Callback<JHResponse<NotifyList>>() {
            @Override
            public void onResponse(JHResponse<NotifyList> response) {
                // This branch hands over getData() even when it is null, whereas loadProcessNotify
                // requires non-null data; neither method checks the response status.
                if (response != null && listener != null) {
                    listener.onSuccess(response.getData());
                }
            }

            // Transport errors are ignored, so the listener is not called.
            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void loadProcessNotify(int pageNum, int pageSize, final HttpResponseListener<NotifyList> listener) {
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().loadProcessNotify(userId, pageNum, pageSize).enqueue(new ApiRequest.Callback<JHResponse<NotifyList>>() {
            @Override
            public void onResponse(JHResponse<NotifyList> response) {
                if (response != null && listener != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }
}
