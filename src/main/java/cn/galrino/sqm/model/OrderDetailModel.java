/*
 * Fetches task, order and temporary-order details and performs order actions: submit, modify,
 * abandon, and re-occupying a task. Each call builds a request body where needed, enqueues it on
 * ApiService and forwards the result to the listener. Submissions are serialised to a JSON string
 * with Gson before sending, and task details have their JSON stepDesc parsed into stepInfos before
 * the listener sees them. Several callbacks ignore errors or non-success results, so the listener
 * may never be called; abandonOrder, submitOrder and reOccupyTask are the ones that report both.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderDetailReq;
import cn.galrino.sqm.model.bean.OrderInfo;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfoReq;
import cn.galrino.sqm.model.bean.TmpOrderInfoRes;
import cn.galrino.sqm.model.contacts.OrderDetailContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OrderDetailModel implements OrderDetailContacts.IOrderDetailMdl {

    /**
     * Response status is not checked: any non-null response is converted and passed on.
     */
    @Override
    public void loadTaskDetail(Long taskId, final HttpResponseListener<TaskDetail> listener) {
        ApiService.getInstance().taskDetail(taskId).enqueue(new ApiRequest.Callback<JHResponse<TaskDetail>>() {
            @Override
            public void onResponse(JHResponse<TaskDetail> response) {
                if (response != null && listener != null) {
                    // 文案中包含:stepDesc解析连转换.
                    convertSteps(response.getData());
                    listener.onSuccess(response.getData());
                }
            }

            // Errors are ignored here and in the other load methods; no listener call follows.
            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void loadOrderDetail(Long orderId, final HttpResponseListener<OrderDetail> listener) {
        ApiService.getInstance().orderDetail(orderId).enqueue(new ApiRequest.Callback<JHResponse<OrderDetail>>() {
            @Override
            public void onResponse(JHResponse<OrderDetail> response) {
                // Any non-null response counts, so a failed status still reaches onSuccess with
                // whatever data it carries, possibly null.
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
    public void loadTmpOrderDetail(Long tmpOrderId, final HttpResponseListener<TmpOrderInfoRes> listener) {
        ApiService.getInstance().tmpOrderDetail(tmpOrderId).enqueue(new ApiRequest.Callback<JHResponse<TmpOrderInfoRes>>() {
            @Override
            public void onResponse(JHResponse<TmpOrderInfoRes> response) {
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
    public void abandonOrder(Long orderId, final HttpResponseListener<Boolean> listener) {
        // The request body carries only the order id.
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        ApiService.getInstance().abandonOrder(req).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                } else {
                    listener.onFailure(result);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void modifyOrder(Long orderId, OrderInfo.Submission newSubs, final HttpResponseListener<Boolean> listener) {
        OrderDetailReq req = new OrderDetailReq();
        req.setOrderId(orderId);
        // 与提交时一样，提交信息以 JSON 字符串发送
        req.setSubmission(new Gson().toJson(newSubs));
        ApiService.getInstance().modifyOrder(req).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                // Only a successful result is reported; failures and transport errors call no
                // listener method.
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void submitOrder(Long tmpOrderId, OrderInfo.Submission subs, final HttpResponseListener<OrderDetail> listener) {
        TmpOrderInfoReq req = new TmpOrderInfoReq();
        // The submission is serialised the same way as in modifyOrder; a null submission becomes
        // the JSON text null.
        req.setSubmission(new Gson().toJson(subs));
        req.setTmpOrderId(tmpOrderId);
        ApiService.getInstance().submitOrder(req).enqueue(new ApiRequest.Callback<JHResponse<OrderDetail>>() {
            @Override
            public void onResponse(JHResponse<OrderDetail> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                } else {
                    listener.onFailure(result);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    @Override
    public void abandonTmpOrder(Long tmpOrderId, final HttpResponseListener<Boolean> listener) {
        TmpOrderInfoReq req = new TmpOrderInfoReq();
        req.setTmpOrderId(tmpOrderId);
        ApiService.getInstance().abandonTmpOrder(req).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }

    @Override
    public void reOccupyTask(Long tmpOrderId, final HttpResponseListener<Boolean> listener) {
        TmpOrderInfoReq req = new TmpOrderInfoReq();
        req.setTmpOrderId(tmpOrderId);
        // Unlike abandonTmpOrder, this body also carries the current user id from UserManager.
        req.setUserId(UserManager.getInstance().getUserId());
        ApiService.getInstance().reOccupyTask(req).enqueue(new ApiRequest.Callback<JHResponse<Boolean>>() {
            @Override
            public void onResponse(JHResponse<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    listener.onSuccess(result.getData());
                } else {
                    listener.onFailure(result);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Parses the JSON array in stepDesc into StepInfo objects and stores them on the same
     * TaskDetail. The TypeToken subclass keeps the generic List<StepInfo> type that erasure would
     * otherwise lose. A null stepDesc gives a null list; malformed JSON or a null taskDetail
     * throws, is printed, and leaves stepInfos untouched.
     */
    private void convertSteps(TaskDetail taskDetail) {
        try {
            String stepDesc = taskDetail.getStepDesc();
            Gson gson = new Gson();
            Type type = new TypeToken<List<TaskDetail.StepInfo>>() {
            }.getType();
            List<TaskDetail.StepInfo> stepInfos = gson.fromJson(stepDesc, type);
            taskDetail.setStepInfos(stepInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
