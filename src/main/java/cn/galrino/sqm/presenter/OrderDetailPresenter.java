/*
 * Backs the order detail screen in two flows. For a temporary order, loadTmpOrderDetail stores the
 * response, then loads its task and shows both; submitOrder later needs that stored tmp order id.
 * For a submitted order, loadOrderDetail stores the order, shows its parsed submission and images,
 * then loads the task; modifyOrder needs that stored order. handTaskResult stores the task and
 * flattens its steps, and uploadPic needs that task to name files. Uploaded image URLs and earlier
 * submitted ones share mSubmitImageList, and the view is shown the full list after each change.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.entity.order.OrderDetailEntity;
import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.OrderDetailModel;
import cn.galrino.sqm.model.UploadModel;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.ImageDetail;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderInfo;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfoRes;
import cn.galrino.sqm.model.contacts.OrderDetailContacts;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContacts.IOrderDetailView> implements OrderDetailContacts.IOrderDetailPtr {
    private static final long MODE_COUNT = (long) Math.pow(10.0, 9.0);
    private OrderDetailContacts.IOrderDetailMdl mModel;
    //上传成功的图片地址
    private ArrayList<String> mSubmitImageList;
    private UploadModel mUploadModel;
    /**
     * Set by loadOrderDetail and by a successful submit; modifyOrder does nothing while it is
     * null.
     */
    private OrderDetail mOrder;
    /**
     * Set on every task load and read by generateFileName.
     */
    private TaskDetail mTask;
    /**
     * Set by loadTmpOrderDetail; submitOrder reads its tmp order id.
     */
    private TmpOrderInfoRes mTmpOrderInfoRes;

    public OrderDetailPresenter(OrderDetailContacts.IOrderDetailView orderDetailView) {
        super(orderDetailView);
        mSubmitImageList = new ArrayList<>();
        mModel = new OrderDetailModel();
        mUploadModel = new UploadModel();
    }

    @Override
    public void loadTmpOrderDetail(Long tmpOrderId) {
        mModel.loadTmpOrderDetail(tmpOrderId, new HttpResponseListener<TmpOrderInfoRes>() {
            @Override
            public void onSuccess(TmpOrderInfoRes tmpOrderInfoRes) {
                //获取订单
                //保存一份
                mTmpOrderInfoRes = tmpOrderInfoRes;
                //根据orderInfo获取task信息，并展示
                Long taskId = tmpOrderInfoRes.getTaskId();
                // The task load is nested, so it starts only once the tmp order is known. The tmp
                // order is shown only after the task has been handled.
                mModel.loadTaskDetail(taskId, new HttpResponseListener<TaskDetail>() {
                    @Override
                    public void onSuccess(TaskDetail data) {
                        // handTaskResult runs even when the view has gone, so mTask is still
                        // stored for later uploads.
                        handTaskResult(data);
                        if (isViewAttach()) {
                            getView().showTmpOrderDetail(mTmpOrderInfoRes);
                        }
                    }

                    @Override
                    public void onFailure(Object data) {

                    }
                });
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void loadOrderDetail(Long orderId) {
        mModel.loadOrderDetail(orderId, new HttpResponseListener<OrderDetail>() {
            @Override
            public void onSuccess(OrderDetail data) {
                // If the view has already gone, the response is dropped entirely and mOrder stays
                // unset.
                if (data == null || !isViewAttach()) {
                    return;
                }
                // 已提交的订单：先展示提交的信息和截图，再按 taskId 取任务步骤
                mOrder = data;
                // The submission arrives as a JSON string. If it parses to null, an entity with no
                // fields set is still shown.
                OrderInfo.Submission submission = new Gson().fromJson(data.getSubmission(), OrderInfo.Submission.class);
                OrderDetailEntity entity = new OrderDetailEntity();
                if (submission != null) {
                    entity.setName(submission.getName());
                    entity.setPhone(submission.getPhone());
                    entity.setIdNum(submission.getIdNum());
                    if (submission.getImgs() != null) {
                        // Server images replace any earlier URLs in the list rather than being
                        // added to them.
                        mSubmitImageList.clear();
                        mSubmitImageList.addAll(submission.getImgs());
                        getView().showUploadImageList(mSubmitImageList);
                    }
                }
                getView().showOrderDetail(entity);
                // The task loads only after the order is shown, so the view gets the order fields
                // before the task steps.
                mModel.loadTaskDetail(data.getTaskId(), new HttpResponseListener<TaskDetail>() {
                    @Override
                    public void onSuccess(TaskDetail task) {
                        handTaskResult(task);
                    }

                    @Override
                    public void onFailure(Object tag) {

                    }
                });
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    /**
     * 组装任务数据给页面展现
     */
    private void handTaskResult(TaskDetail taskResult) {
        // Stored before the entity is built, so generateFileName can use it even if the view is
        // detached.
        mTask = taskResult;
        TaskDetailEntity taskDetailEntity = new TaskDetailEntity();
        taskDetailEntity.setTitle(taskResult.getTitle());
        taskDetailEntity.setComm(NumberUtil.bigDecimal2Float(taskResult.getCommission()));
        taskDetailEntity.setCommVip(NumberUtil.bigDecimal2Float(taskResult.getCommissionVip()));
        taskDetailEntity.setTips(taskResult.getTips());
        taskDetailEntity.setRemain(taskResult.getRemain());
        taskDetailEntity.setAmount(taskResult.getAmount());
        taskDetailEntity.setVitalParamHint(taskResult.getVitalParamHint());
        List<TaskDetailEntity.StepItem> stepItemList = new ArrayList<>();
        // Flattens the steps into one list. Each content item becomes a StepItem tagged with its
        // step index: kind 0 for text, 1 for img and 2 for link; other types are skipped. A kind 3
        // item follows each step. Example: step 0 [text, img] and step 1 [link, video] give 0, 1,
        // 3, 2, 3.
        for (int i = 0; i < taskResult.getStepInfos().size(); i++) {
            TaskDetail.StepInfo stepInfo = (TaskDetail.StepInfo) taskResult.getStepInfos().get(i);
            List<TaskDetail.ContentItem> contentItems = stepInfo.getItems();
            for (int j = 0; j < contentItems.size(); j++) {
                TaskDetail.ContentItem contentItem = contentItems.get(j);
                String type = contentItem.getType();
                TaskDetailEntity.StepItem stepItem = null;
                if ("text".equals(type)) {
                    stepItem = new TaskDetailEntity.StepItem(0);
                } else if ("img".equals(type)) {
                    stepItem = new TaskDetailEntity.StepItem(1);
                } else if ("link".equals(type)) {
                    stepItem = new TaskDetailEntity.StepItem(2);
                }
                if (stepItem == null) {
                    continue;
                }
                stepItem.setContent(contentItem.getContent());
                stepItem.setStepOrder(i);
                stepItemList.add(stepItem);
            }
            //每个步骤结束后添加一个类型为3的项
            TaskDetailEntity.StepItem stepItem = new TaskDetailEntity.StepItem(3);
            // The kind 3 item gets no content and no step order.
            stepItemList.add(stepItem);
        }
        taskDetailEntity.setStepItemList(stepItemList);
        if (isViewAttach()) {
            getView().showTaskDetail(taskDetailEntity);
        }
    }

    /**
     * 文件名,文件名采用 "任务id__用户id__文件名"的格式
     */
    private String generateFileName(String fileName) {
        // Requires mTask to be loaded first. Example: task 12, user 34 and file a.jpg give
        // 12__34__a.jpg.
        Long userId = UserManager.getInstance().getUserId();
        return mTask.getTaskId() + "__" + userId + "__" + fileName;
    }

    @Override
    public void uploadPic(String filePath, String fileName) {
        String generatedName = generateFileName(fileName);
        // Both the original file name and the generated one are passed to the upload model.
        mUploadModel.uploadPic(filePath, fileName, generatedName, new HttpResponseListener<ImageDetail>() {
            @Override
            public void onSuccess(ImageDetail data) {
                //添加上传成功的图片数据
                mSubmitImageList.add(data.getUrl());
                // The URL is added even when the view is gone, and the whole accumulated list is
                // shown each time.
                if (isViewAttach()) {
                    getView().showUploadImageList(mSubmitImageList);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void submitOrder(String name, String phone, String idCard, List<String> imageList) {
        OrderInfo.Submission submission = new OrderInfo.Submission();
        submission.setIdNum(idCard);
        submission.setPhone(phone);
        submission.setName(name);
        submission.setImgs(imageList);
        // The submission goes against the tmp order id, so loadTmpOrderDetail must have succeeded
        // first.
        Long orderId = mTmpOrderInfoRes.getTmpOrderId();
        mModel.submitOrder(orderId, submission, new HttpResponseListener<OrderDetail>() {

            @Override
            public void onSuccess(OrderDetail data) {
                if(data == null){
                    return;
                }
                if (isViewAttach()) {
                    // Storing the returned order lets a later modifyOrder call target it; this
                    // happens only while the view is attached.
                    handleOrderResult(data);
                    getView().showSubmitSuccess(data);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void modifyOrder(String name, String phone, String idCard, List<String> imageList) {
        OrderInfo.Submission submission = new OrderInfo.Submission();
        submission.setIdNum(idCard);
        submission.setPhone(phone);
        submission.setName(name);
        submission.setImgs(imageList);
        // 修改的是已加载的订单
        if (mOrder == null) {
            return;
        }
        // Targets the order last stored, whether it came from loadOrderDetail or from a submit.
        mModel.modifyOrder(mOrder.getId(), submission, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Only an explicit TRUE counts; false or null shows nothing.
                if (Boolean.TRUE.equals(data) && isViewAttach()) {
                    getView().showModifySuccess();
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void abandonOrder(Long orderId) {
        mModel.abandonOrder(orderId, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (Boolean.TRUE.equals(data) && isViewAttach()) {
                    getView().showAbandonSuccess();
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void abandonTmpOrder(Long tmpOrderId) {
        // Handled the same way as abandonOrder, but keyed by the tmp order id.
        mModel.abandonTmpOrder(tmpOrderId, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (Boolean.TRUE.equals(data) && isViewAttach()) {
                    getView().showAbandonSuccess();
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void reOccupyTask(Long tmpOrderId) {
        mModel.reOccupyTask(tmpOrderId, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (!isViewAttach()) {
                    return;
                }
                // A false reply and a request failure both show the failed state.
                if (data) {
                    getView().showReOccupySuccess();
                } else {
                    getView().showReOccupyFailed();
                }
            }

            @Override
            public void onFailure(Object data) {
                if (isViewAttach()) {
                    getView().showReOccupyFailed();
                }
            }
        });
    }

    /**
     * Records the order returned by a submit as the current order.
     */
    private void handleOrderResult(OrderDetail orderInfo) {
        mOrder = orderInfo;
    }

}
