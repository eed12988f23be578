/*
 * Fetches the agent overview from the tkOverView endpoint and hands its data to the listener when
 * the response reports success.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.rebate.AgentOverview;
import cn.galrino.sqm.model.contacts.PersonalContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.SqmResponse;

/**
 * 个人中心管理类.
 */

public class PersonalModel implements PersonalContacts.IPersonalMdl {

    @Override
    public void loadDailyStuffAndIncome(final HttpResponseListener<AgentOverview> listener) {
        ApiService.getInstance().tkOverView().enqueue(new ApiRequest.Callback<SqmResponse<AgentOverview>>() {
            @Override
            public void onResponse(SqmResponse<AgentOverview> response) {
                // Only isSuccess() is checked, so the data passed on may still be null; a
                // non-success response or a transport error calls no listener method.
                if (response.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess(response.getData());
                    }
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {

            }
        });
    }
}
