/*
 * Fetches or creates share codes and shows the returned SharedDetailRes through one view method,
 * with one shared failed state. Three requests use the same handling: looking up an existing code,
 * generating one for a task and generating one for an article. For generation, one of the task id
 * and article id is sent and the other is null.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.SharedCodeModel;
import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.model.contacts.SharedCodeContacts;

public class SharedCodePresenter extends BasePresenter<SharedCodeContacts.ISharedCodeView> implements SharedCodeContacts.ISharedCodePtr {
    private SharedCodeContacts.ISharedCodeMdl mModel;

    public SharedCodePresenter(SharedCodeContacts.ISharedCodeView view) {
        super(view);
        mModel = new SharedCodeModel();
    }

    @Override
    public void loadSharedCodeDetail(String sharedCode) {
        // Success and failure are both shown only while the view is still attached.
        mModel.loadSharedDetail(sharedCode, new HttpResponseListener<SharedDetailRes>() {
            @Override
            public void onSuccess(SharedDetailRes data) {
                if (isViewAttach()) {
                    getView().showSharedCodeView(data);
                }
            }

            @Override
            public void onFailure(Object data) {
                if (isViewAttach()) {
                    getView().showFailed();
                }

            }
        });
    }

    @Override
    public void generateSharedCode(Long taskId) {
        // The article id is null, so the code is generated for the task.
        mModel.generateSharedCode(taskId, null, new HttpResponseListener<SharedDetailRes>() {
            @Override
            public void onSuccess(SharedDetailRes data) {
                if (isViewAttach()) {
                    getView().showSharedCodeView(data);
                }
            }

            @Override
            public void onFailure(Object data) {
                if (isViewAttach()) {
                    getView().showFailed();
                }

            }
        });
    }

    @Override
    public void generateArticleSharedCode(Long articleId) {
        // The task id is null, so the code is generated for the article.
        mModel.generateSharedCode(null, articleId, new HttpResponseListener<SharedDetailRes>() {
            @Override
            public void onSuccess(SharedDetailRes data) {
                if (isViewAttach()) {
                    getView().showSharedCodeView(data);
                }
            }

            @Override
            public void onFailure(Object data) {
                if (isViewAttach()) {
                    getView().showFailed();
                }

            }
        });
    }


}
