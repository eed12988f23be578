/*
 * Loads one task's details and flattens its steps into a single list of typed rows for the view.
 * It also forwards add-to-cart requests. The presenter is itself the listener for the detail
 * request, so the class-level onSuccess and onFailure serve only loadTaskDetail. Add-to-cart uses
 * its own listener.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.TaskDetailModelImpl;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.contacts.TaskDetailContacts;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter extends BasePresenter<TaskDetailContacts.ITaskDetailView>
        implements TaskDetailContacts.ITaskDetailPtr, HttpResponseListener<TaskDetail> {

    private TaskDetailModelImpl mTaskDetailModel;

    public TaskDetailPresenter(TaskDetailContacts.ITaskDetailView view) {
        super(view);
        mTaskDetailModel = new TaskDetailModelImpl();
    }

    @Override
    public void loadTaskDetail(Long taskId) {
        // Passing this routes the result to onSuccess and onFailure below.
        mTaskDetailModel.loadTaskDetail(taskId, this);
    }

    @Override
    public void addToCart(Long taskId, Long source) {
        mTaskDetailModel.addTaskToCart(taskId, source, new HttpResponseListener<TmpOrderInfo>() {
            @Override
            public void onSuccess(TmpOrderInfo data) {
                // A successful response with a null order is reported the same way as a failed
                // request.
                if (data != null) {
                    getView().showAddCartSuccess(data);
                } else {
                    getView().showAddCartFailed();
                }
            }

            @Override
            public void onFailure(Object data) {
                getView().showAddCartFailed();
            }
        });
    }

    @Override
    public void onSuccess(TaskDetail data) {
        TaskDetailEntity entity = new TaskDetailEntity();
        entity.setTitle(data.getTitle());
        // Commissions arrive as BigDecimal and are converted to float through NumberUtil.
        entity.setComm(NumberUtil.bigDecimal2Float(data.getCommission()));
        entity.setCommVip(NumberUtil.bigDecimal2Float(data.getCommissionVip()));
        entity.setTips(data.getTips());
        entity.setAmount(data.getAmount());
        entity.setRemain(data.getRemain());
        entity.setVitalParamHint(data.getVitalParamHint());
        entity.setCategory(data.getCategory());

        // step item types: 0 text, 1 image, 2 link, 3 split after each step
        List<TaskDetailEntity.StepItem> stepItemList = new ArrayList<>();
        // Example: step 0 has text and img items, and step 1 has a link item. The rows become
        // types 0, 1, 3, 2, 3, so every step ends with a split row.
        for (int i = 0; i < data.getStepInfos().size(); i++) {
            TaskDetail.StepInfo stepInfo = (TaskDetail.StepInfo) data.getStepInfos().get(i);
            List<TaskDetail.ContentItem> contentItems = stepInfo.getItems();
            for (int j = 0; j < contentItems.size(); j++) {
                TaskDetail.ContentItem item = contentItems.get(j);
                TaskDetailEntity.StepItem stepItem = null;
                String type = item.getType();
                // Item types other than text, img and link are skipped. The step's split row is
                // still added even when every item is skipped.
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
                stepItem.setContent(item.getContent());
                // Step order is the zero-based step index. Split rows get neither content nor an
                // order.
                stepItem.setStepOrder(i);
                stepItemList.add(stepItem);

            }
            stepItemList.add(new TaskDetailEntity.StepItem(3));
        }
        entity.setStepItemList(stepItemList);
        // The built entity is discarded if the view detached before the response.
        if (isViewAttach()) {
            getView().showTaskDetail(entity);
        }
    }

    @Override
    public void onFailure(Object data) {

    }
}
