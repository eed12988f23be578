/*
 * Loads task lists, either by filter or by a list of ids, using the instance itself as the single
 * callback for both requests and passing non-null data to the most recently supplied listener.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.TaskList;
import cn.galrino.sqm.model.bean.TaskParam;
import cn.galrino.sqm.model.contacts.MKContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import java.util.List;

public class MKModelImpl implements MKContacts.IMKMdl, ApiRequest.Callback<JHResponse<TaskList>> {

    /**
     * Overwritten by every load, so if two loads overlap, both responses go to the listener of the
     * later call.
     */
    private HttpResponseListener<TaskList> mHttpListener;

    @Override
    public void loadTaskListByParam(TaskParam param, HttpResponseListener<TaskList> listener) {
        mHttpListener = listener;
        ApiService.getInstance().allTaskList(param).enqueue(this);
    }

    @Override
    public void loadTasksByIds(List<Long> ids, int pageNum, int pageSize, HttpResponseListener<TaskList> listener) {
        mHttpListener = listener;
        ApiService.getInstance().tasksByIds(ids, pageNum, pageSize).enqueue(this);
    }

    @Override
    public void onResponse(JHResponse<TaskList> response) {
        if (response != null && mHttpListener != null && response.getData() != null) {
            mHttpListener.onSuccess(response.getData());
        }
    }

    /**
     * Errors are dropped; the listener hears nothing on failure.
     */
    @Override
    public void onErrorResponse(ApiError error) {

    }
}
