/*
 * Declares the order-detail contract. IOrderDetailMdl loads orders, temporary orders and tasks,
 * abandons or edits orders and re-occupies a task, and each call answers through an
 * HttpResponseListener. IOrderDetailPtr takes display-level inputs such as strings and image lists
 * instead of the Mdl's ids and OrderInfo.Submission. IOrderDetailView receives entities, success
 * signals and the re-occupy result.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.order.OrderDetailEntity;
import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderInfo;
import cn.galrino.sqm.model.bean.TaskDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfoRes;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class OrderDetailContacts {

  public interface IOrderDetailMdl {
    void loadOrderDetail(Long orderId, HttpResponseListener<OrderDetail> callback);

    void loadTmpOrderDetail(Long orderId, HttpResponseListener<TmpOrderInfoRes> callback);

    void abandonOrder(Long orderId, HttpResponseListener<Boolean> callback);

    void abandonTmpOrder(Long tmpOrderId, HttpResponseListener<Boolean> callback);

    /**
     * modifyOrder answers with a Boolean, while submitOrder below returns the updated OrderDetail,
     * which the view receives through showSubmitSuccess.
     */
    void modifyOrder(Long orderId, OrderInfo.Submission params,
      HttpResponseListener<Boolean> callback);

    void submitOrder(Long orderId, OrderInfo.Submission params,
      HttpResponseListener<OrderDetail> callback);

    void loadTaskDetail(Long taskId,HttpResponseListener<TaskDetail> callback);

    void reOccupyTask(Long skuId,HttpResponseListener<Boolean> callback);
  }


  public interface IOrderDetailPtr extends IBasePresenter {

    void loadOrderDetail(Long orderId);

    void loadTmpOrderDetail(Long orderId);

    void abandonTmpOrder(Long orderId);

    void abandonOrder(Long orderId);

    /**
     * The Ptr side works with an orderNum String, name, phone and images, so the implementor
     * builds the Long id and OrderInfo.Submission that the Mdl expects.
     */
    void modifyOrder(String orderNum, String name, String phone, List<String> images);

    void submitOrder(String orderNum, String name, String phone, List<String> images);

    void uploadPic(String path, String commitNum);

    /**
     * Takes a taskId, while the Mdl's reOccupyTask takes a skuId.
     */
    void reOccupyTask(Long taskId);
  }

  public interface IOrderDetailView {

    /**
     * Receives OrderDetailEntity, not the OrderDetail the Mdl returns, so the result is converted
     * first.
     */
    void showOrderDetail(OrderDetailEntity item);

    void showTmpOrderDetail(TmpOrderInfoRes item);

    void showModifySuccess();

    void showSubmitSuccess(OrderDetail item);

    void showAbandonSuccess();

    void showUploadImageList(List<String> list);

    void showTaskDetail(TaskDetailEntity item);

    void showReOccupyFailed();

    void showReOccupySuccess();

  }
}
