/*
 * Declares the notification contract: INotifyMdl pages official and process notices into a
 * NotifyList through callbacks, INotifyPtr starts each load, and INotifyView shows NotifyItem
 * lists.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.notify.NotifyItem;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.NotifyList;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class NotifyContacts {

  public interface INotifyMdl {

    void loadOfficialNotify(int pageNum, int pageSize, HttpResponseListener<NotifyList> callback);

    void loadProcessNotify(int pageNum, int pageSize, HttpResponseListener<NotifyList> callback);

  }

  public interface INotifyPtr extends IBasePresenter {

    /**
     * Neither Ptr method takes pageNum or pageSize, so the implementor supplies the paging values
     * the Mdl requires.
     */
    void loadOfficial();

    void loadProcess();
  }

  public interface INotifyView {

    void showOfficial(List<NotifyItem> list);

    void showProcess(List<NotifyItem> list);

  }

}
