/*
 * Loads the cart of temporary orders and marks each one expired. An order is expired when its
 * server status says so, or when it was last modified more than twenty minutes ago. Live items are
 * shown first and expired ones after them. Deleting forwards only the id to the model and notifies
 * the view; it does not reload the cart.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.entity.cart.CartItem;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.TaskCartModel;
import cn.galrino.sqm.model.bean.TaskCartDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfo;
import cn.galrino.sqm.model.contacts.TaskCartContacts;

import java.util.ArrayList;
import java.util.List;

public class TaskCartPresenter extends BasePresenter<TaskCartContacts.ITaskCartView> implements TaskCartContacts.ITaskCartPtr {

    TaskCartContacts.ITaskCartMdl mModel;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms. It is computed in int, which fits, then widened to long.
     */
    private static final long VALID_TIME_DURATION = 20 * 60 * 1000;//20 min.

    public TaskCartPresenter(TaskCartContacts.ITaskCartView view) {
        super(view);
        mModel = new TaskCartModel();
    }

    @Override
    public void loadCart() {
        mModel.loadCart(new HttpResponseListener<TaskCartDetail>() {
            @Override
            public void onSuccess(TaskCartDetail data) {
                List<TmpOrderInfo> cartList = data.getData();

                List<CartItem> partList = new ArrayList<>();
                List<CartItem> expiredList = new ArrayList<>();
                for (TmpOrderInfo orderInfo : cartList) {

                    boolean expire;
                    // An expired status from the server decides the item outright; the age test
                    // applies only to other statuses.
                    if (TmpOrderInfo.TMP_ORDER_STATUS_EXPIRE.equals(orderInfo.getStatus())) {
                        expire = true;
                    } else {
                        // Example: modified at 10:00 and checked at 10:21 gives a cutoff of 10:01,
                        // so the item is expired. At 10:19 the cutoff is 9:59, so it is still
                        // valid. The test is strict, so an item exactly twenty minutes old stays
                        // valid.
                        if (orderInfo.getGmtModified().getTime() < TimeUtil.now().getTime() - VALID_TIME_DURATION) {
                            expire = true;
                        } else {
                            expire = false;
                        }
                    }
                    CartItem cartItem = new CartItem.Builder()
                            .title(orderInfo.getTitle())
                            .commission(orderInfo.getCommission().floatValue())
                            .status(orderInfo.getStatus())
                            .time(orderInfo.getGmtCreate())
                            .taskId(orderInfo.getTaskId())
                            .tmpOrderId(orderInfo.getTmpOrderId())
                            .expired(expire)
                            .build();

                    // Two lists keep each group in server order while moving expired items below
                    // live ones.
                    if (expire) {
                        expiredList.add(cartItem);
                    } else {
                        partList.add(cartItem);
                    }
                }

                // If the view has detached, the converted list is simply dropped.
                if (isViewAttach()) {
                    partList.addAll(expiredList);
                    getView().showTaskCart(partList);
                }
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    @Override
    public void deleteFromCart(Long id) {
        // Any successful response triggers the success message, whatever Boolean it carries. A
        // failure calls nothing.
        mModel.deleteFromCart(id, new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getView().showDeleteSuccess();
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }
}
