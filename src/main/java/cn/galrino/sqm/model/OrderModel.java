/*
 * Loads one page of orders filtered by status and passes the list, or a failure, to an optional
 * listener.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.OrderDetailReq;
import cn.galrino.sqm.model.bean.OrderList;
import cn.galrino.sqm.model.contacts.OrderContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.SqmResponse;

public class OrderModel implements OrderContacts.IOrderMdl {

    public void loadOrder(Integer orderStatus, int pageNum, int pageSize, final HttpResponseListener<OrderList> listener) {
        //加载订单.
        OrderDetailReq req = new OrderDetailReq();
        // Page number, page size and status share the OrderDetailReq body that OrderDetailModel
        // uses for order actions; orderStatus is boxed and sent as given, null included.
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        req.setOrderStatus(orderStatus);

        ApiService.getInstance().fetchOrders(req).enqueue(new ApiRequest.Callback<SqmResponse<OrderList>>() {
            @Override
            public void onResponse(SqmResponse<OrderList> response) {
                // Success is decided by non-null data alone; the status of the response is not
                // checked. An answer without data is a failure.
                if (response.getData() != null) {
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                } else if (listener != null) {
                    listener.onFailure(response);
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                // Transport errors pass the whole ApiError. With a null listener, the load runs
                // without reporting any outcome.
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }
}
