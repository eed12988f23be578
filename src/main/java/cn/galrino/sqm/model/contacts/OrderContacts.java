/*
 * Declares the order-list contract: IOrderMdl fetches one page of orders by status, IOrderPtr
 * starts a first load or a further page, and IOrderView shows OrderDetail lists.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderList;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class OrderContacts {

  public interface IOrderMdl {
    void loadOrder(Integer status,int pageNo,int pageSize, HttpResponseListener<OrderList> callback);
  }


  public interface IOrderPtr extends IBasePresenter {
    void loadAllOrders(Integer status);

    /**
     * Takes no arguments, while loadOrder needs status, pageNo and pageSize, so those values come
     * from the implementor.
     */
    void loadMore();
  }


  public interface IOrderView {
    void showOrderList(List<OrderDetail> list);
  }

}
