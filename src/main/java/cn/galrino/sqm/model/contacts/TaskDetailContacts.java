/*
 * Declares the task-detail contract: ITaskDetailMdl loads a task and adds a task and SKU to the
 * cart through callbacks, ITaskDetailPtr starts both, and ITaskDetailView shows the outcome.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.presenter.IBasePresenter;

public class TaskDetailContacts {


  public interface ITaskDetailMdl {
    void loadTaskDetail(Long taskId, HttpResponseListener<TaskDetail> callback);

    void addTaskToCart(Long taskId, Long skuId, HttpResponseListener<TmpOrderInfo> callback);
  }


  public interface ITaskDetailPtr extends IBasePresenter {
    void loadTaskDetail(Long taskId);

    void addToCart(Long taskId, Long skuId);
  }


  public interface ITaskDetailView {
    /**
     * Receives TaskDetailEntity, not the TaskDetail the Mdl returns, so the data is converted
     * before display.
     */
    void showTaskDetail(TaskDetailEntity item);

    void showAddCartSuccess(TmpOrderInfo item);

    /**
     * Add-to-cart has separate success and failure signals, the success one carrying the
     * TmpOrderInfo.
     */
    void showAddCartFailed();
  }

}
