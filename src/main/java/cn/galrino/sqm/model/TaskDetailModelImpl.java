/*
 * Loads a task's detail and adds a task to the cart. loadTaskDetail fills in the step list before
 * the listener sees the result: the step description arrives as a JSON string, and convertSteps
 * parses it into StepInfo objects stored on the same TaskDetail. addTaskToCart builds a
 * TmpOrderInfo from the current user id, the task id and the source, then reports either the
 * server's TmpOrderInfo or a failure.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.contacts.TaskDetailContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TaskDetailModelImpl implements TaskDetailContacts.ITaskDetailMdl {

    @Override
    public void loadTaskDetail(Long taskId, final HttpResponseListener<TaskDetail> listener) {
        ApiService.getInstance().taskDetail(taskId).enqueue(new ApiRequest.Callback<JHResponse<TaskDetail>>() {
            @Override
            public void onResponse(JHResponse<TaskDetail> response) {
                if (response != null && listener != null) {
                    // This runs before onSuccess so the listener receives the TaskDetail with its
                    // parsed steps. Null data or unparsable JSON is caught inside convertSteps,
                    // and the detail is then passed on without steps.
                    convertSteps(response.getData());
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
    public void addTaskToCart(Long taskId, Long source, final HttpResponseListener<TmpOrderInfo> listener) {
        TmpOrderInfo tmpOrderInfo = new TmpOrderInfo();
        tmpOrderInfo.setUserId(UserManager.getInstance().getUserId());
        tmpOrderInfo.setTaskId(taskId);
        tmpOrderInfo.setSource(source);
        ApiService.getInstance().addToCart(tmpOrderInfo).enqueue(new ApiRequest.Callback<JHResponse<TmpOrderInfo>>() {
            @Override
            public void onResponse(JHResponse<TmpOrderInfo> response) {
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
    
    private void convertSteps(TaskDetail taskDetail) {
        try {
            String stepDesc = taskDetail.getStepDesc();
            // The anonymous TypeToken subclass keeps the generic List<StepInfo> type, which Gson
            // needs in order to build StepInfo elements instead of plain maps.
            Type type = new TypeToken<List<TaskDetail.StepInfo>>() {
            }.getType();
    
            Gson gson = new Gson();
            List<TaskDetail.StepInfo> stepInfos = gson.fromJson(stepDesc, type);
            taskDetail.setStepInfos(stepInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
