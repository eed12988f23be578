/*
 * Model behind the shared-code contract: it asks ApiService either to generate a share code for a
 * task and article or to load the detail behind an existing code. Both calls run asynchronously
 * through enqueue. Each result comes back through one of two listener methods: onSuccess with the
 * unwrapped SharedDetailRes, or onFailure with the object describing the problem, which is either
 * the response wrapper or an ApiError.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.model.contacts.SharedCodeContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class SharedCodeModel implements SharedCodeContacts.ISharedCodeMdl {
    @Override
    public void generateSharedCode(Long taskId, Long articleId, final HttpResponseListener<SharedDetailRes> listener) {
        // The id comes from the cached profile; when no profile is loaded getUserId returns 0, and
        // that 0 is sent as is.
        Long userId = UserManager.getInstance().getUserId();
        ApiService.getInstance().generateSharedCode(taskId, articleId,userId).enqueue(new ApiRequest.Callback<JHResponse<SharedDetailRes>>() {
            @Override
            public void onResponse(JHResponse<SharedDetailRes> response) {
                // Only non-null data reaches onSuccess; a null response or null data goes to
                // onFailure. The listener must be non-null.
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                } else {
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
    public void loadSharedDetail(String sharedCode, final HttpResponseListener<SharedDetailRes> listener) {
        // Unlike generateSharedCode, this request carries only the code and no user id; success
        // and failure are split the same way.
        ApiService.getInstance().loadSharedDetail(sharedCode).enqueue(new ApiRequest.Callback<JHResponse<SharedDetailRes>>() {
            @Override
            public void onResponse(JHResponse<SharedDetailRes> response) {
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }
}
