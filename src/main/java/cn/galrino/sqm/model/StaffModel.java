/*
 * Loads two staff lists for the signed-in user, the direct staff and the sub-staff, through
 * ApiService and passes each StaffList to a listener. Both methods read the user id from the
 * cached UserInfoDetail at call time, so a profile must already be loaded. They share one rule:
 * onSuccess only when the wrapper reports isSuccess, onFailure for every other answer or transport
 * error, and nothing at all when the listener is null.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.StaffList;
import cn.galrino.sqm.model.contacts.StaffContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class StaffModel implements StaffContacts.IStaffMdl{
    @Override
    public void loadStaff(final HttpResponseListener<StaffList> listener) {
        // The id is read from the cached profile object itself, not through getUserId and its 0
        // default.
        Long userId = UserManager.getInstance().getUserInfoDetail().getUserId();
        ApiService.getInstance().getStaff(userId).enqueue(new ApiRequest.Callback<JHResponse<StaffList>>() {
            @Override
            public void onResponse(JHResponse<StaffList> response) {
                // Data is passed on only when the response reports success, and the listener may
                // be null. Other answers and transport errors reach onFailure.
                if (response.isSuccess() && listener != null) {
                    listener.onSuccess(response.getData());
                } else if (listener != null) {
                    listener.onFailure(response);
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
    public void loadSubStaff(final HttpResponseListener<StaffList> listener) {
        Long userId = UserManager.getInstance().getUserInfoDetail().getUserId();
        // Differs from loadStaff only in the endpoint it calls; the callback handling is
        // identical.
        ApiService.getInstance().getSubStaff(userId).enqueue(new ApiRequest.Callback<JHResponse<StaffList>>() {
            @Override
            public void onResponse(JHResponse<StaffList> response) {
                if (response.isSuccess() && listener != null) {
                    listener.onSuccess(response.getData());
                } else if (listener != null) {
                    listener.onFailure(response);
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
