/*
 * Loads the newest page of official notices and of process notices, each through its own callback,
 * and turns every returned NotifyInfo into a NotifyItem for the view. Conversion parses each
 * notice's JSON extra param with Gson to read its success flag and notify type.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.bean.NotifyList;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.entity.notify.NotifyItem;
import cn.galrino.sqm.model.NotifyModel;
import cn.galrino.sqm.model.bean.NotifyExtraParam;
import cn.galrino.sqm.model.bean.NotifyInfo;
import cn.galrino.sqm.model.contacts.NotifyContacts;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NotifyPresenter extends BasePresenter<NotifyContacts.INotifyView> implements NotifyContacts.INotifyPtr {
    private NotifyContacts.INotifyMdl mModel = new NotifyModel();

    public NotifyPresenter(NotifyContacts.INotifyView view) {
        super(view);
    }

    /**
     * 每次取第一页（最新的 PAGE_SIZE 条）
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void loadOfficial() {
        // Always requests page 1 with PAGE_SIZE, so no paging state is kept between calls.
        mModel.loadOfficialNotify(1, PAGE_SIZE, new HttpResponseListener<NotifyList>() {
            @Override
            public void onSuccess(NotifyList data) {
                // If the response is null or the view is detached, nothing is shown.
                if (isViewAttach() && data != null) {
                    getView().showOfficial(convert(data.getData()));
                }
            }

            @Override
            public void onFailure(Object data) {
            }
        });
    }

    @Override
    public void loadProcess() {
        mModel.loadProcessNotify(1, PAGE_SIZE, new HttpResponseListener<NotifyList>() {
            @Override
            public void onSuccess(NotifyList data) {
                if (isViewAttach()) {
                    getView().showProcess(convert(data.getData()));
                }
            }

            @Override
            public void onFailure(Object data) {
            }
        });
    }


    /**
     * Builds a new list in the same order as the input.
     */
    private List<NotifyItem> convert(List<NotifyInfo> notifyInfos) {
        List<NotifyItem> list = new ArrayList<>();
        // One Gson instance is reused for every item in this call.
        Gson gson = new Gson();
        for (NotifyInfo notifyInfo : notifyInfos) {
            NotifyExtraParam extraParam = gson.fromJson(notifyInfo.getExtraParam(), NotifyExtraParam.class);
            boolean isSuccess = false;
            // When the extra param parses to null, success stays false and the notify type stays
            // 0.
            if (extraParam != null) {
                isSuccess = extraParam.isSuccess();
            }
            int notifyType = 0;
            if (extraParam != null) {
                notifyType = extraParam.getNotifyType();
            }
            NotifyItem notifyItem = new NotifyItem.Builder()
                    .title(notifyInfo.getTitle())
                    .content(notifyInfo.getContent())
                    .time(TimeUtil.date2StringWithSecond(notifyInfo.getGmtCreate()))
                    .type(notifyInfo.getNotifyType().byteValue())
                    .success(isSuccess)
                    .notifyType(notifyType)
                    .build();
            list.add(notifyItem);
        }
        return list;
    }
}
