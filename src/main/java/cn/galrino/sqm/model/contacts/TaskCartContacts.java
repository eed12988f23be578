/*
 * Declares the cart contract: ITaskCartMdl loads the cart or deletes an entry by cart id through
 * callbacks, ITaskCartPtr starts those calls, and ITaskCartView shows CartItem lists and delete
 * success.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.cart.CartItem;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.TaskCartDetail;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class TaskCartContacts {

  public interface ITaskCartMdl {
    void loadCart(HttpResponseListener<TaskCartDetail> callback);

    /**
     * Answers with a Boolean; the view has only a success signal for this step.
     */
    void deleteFromCart(Long cartId, HttpResponseListener<Boolean> callback);
  }


  public interface ITaskCartPtr extends IBasePresenter {
    void loadCart();

    void deleteFromCart(Long cartId);
  }

  public interface ITaskCartView {
    void showTaskCart(List<CartItem> list);

    void showDeleteSuccess();
  }
}
