/*
 * Declares the share-code contract: ISharedCodeMdl generates or looks up a SharedDetailRes through
 * callbacks, ISharedCodePtr starts those requests, and ISharedCodeView shows the result or a
 * failure.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.SharedDetailRes;
import cn.galrino.sqm.presenter.IBasePresenter;

public class SharedCodeContacts {

  public interface ISharedCodeMdl {
    void generateSharedCode(Long id, Long remoteId, HttpResponseListener<SharedDetailRes> callback);

    void loadSharedDetail(String shareUrl, HttpResponseListener<SharedDetailRes> callback);
  }

  public interface ISharedCodePtr extends IBasePresenter {
    /**
     * The Ptr has separate task and article entry points, while the Mdl has a single
     * generateSharedCode that takes two Long ids.
     */
    void generateSharedCode(Long taskId);

    void generateArticleSharedCode(Long articleId);

    void loadSharedCodeDetail(String url);
  }

  public interface ISharedCodeView {

    void showSharedCodeView(SharedDetailRes sharedDetailRes);

    void showFailed();

  }

}
