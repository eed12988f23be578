/*
 * Pages through the user's orders with an optional status filter, 15 per page. Each page is
 * appended to mList and the whole list is shown. A generation counter is bumped on every fresh
 * load, and listenerFor uses it to drop replies to requests made before the latest reload.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.OrderModel;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderList;
import cn.galrino.sqm.model.contacts.OrderContacts;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContacts.IOrderView> implements OrderContacts.IOrderPtr, HttpResponseListener<OrderList> {
    private int mCurrPageNum = 1;
    private Integer mOrderStatus = null;
    private List<OrderDetail> mList = new ArrayList<>();
    private int mRequestGeneration = 0;

    OrderContacts.IOrderMdl mModel = new OrderModel();

    public OrderPresenter(OrderContacts.IOrderView view) {
        super(view);
    }

    @Override
    public void loadAllOrders(Integer type) {
        mList.clear();
        mOrderStatus = type;
        mCurrPageNum = 1;
        mRequestGeneration++;
        mModel.loadOrder(type, mCurrPageNum, 15, listenerFor(mRequestGeneration, mCurrPageNum));
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request and captured in the listener, so a failure
        // can roll it back.
        mModel.loadOrder(mOrderStatus, ++mCurrPageNum, 15, listenerFor(mRequestGeneration, mCurrPageNum));
    }

    @Override
    public void onSuccess(OrderList data) {
        List<OrderDetail> sourceList = data.getData();
        // Pages accumulate here; only loadAllOrders empties mList.
        mList.addAll(sourceList);
        if (isViewAttach()) {
            getView().showOrderList(mList);
        }
    }

    @Override
    public void onFailure(Object data) {

    }

    private HttpResponseListener<OrderList> listenerFor(final int generation, final int page) {
        return new HttpResponseListener<OrderList>() {
            @Override
            public void onSuccess(OrderList data) {
                if (generation == mRequestGeneration) {
                    OrderPresenter.this.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Object data) {
                if (generation == mRequestGeneration) {
                    // Rolls back only if no newer page was requested in the meantime. For example,
                    // if page 2 fails while the current page is 2, the current page becomes 1 and
                    // the next loadMore retries page 2.
                    if (page == mCurrPageNum) {
                        mCurrPageNum = page - 1;
                    }
                    OrderPresenter.this.onFailure(data);
                }
            }
        };
    }
}
