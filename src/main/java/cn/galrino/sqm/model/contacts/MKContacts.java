/*
 * Declares the task-list contract: IMKMdl loads a TaskList either by a TaskParam filter or by
 * explicit ids with paging, IMKPtr takes a TaskCondition or an id array, and IMKView displays
 * TaskBeanBase lists.
 */
package cn.galrino.sqm.model.contacts;

import cn.galrino.sqm.entity.task.TaskBeanBase;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.TaskCondition;
import cn.galrino.sqm.model.bean.TaskList;
import cn.galrino.sqm.model.bean.TaskParam;
import cn.galrino.sqm.presenter.IBasePresenter;

import java.util.List;

public class MKContacts {


  public interface IMKMdl {

    void loadTaskListByParam(TaskParam param,HttpResponseListener<TaskList> callback);

    void loadTasksByIds(List<Long> idList,int pageNo, int pageSize,HttpResponseListener<TaskList> callback);

  }

  public interface IMKPtr extends IBasePresenter {
    void loadTaskList(TaskCondition condition,boolean isMore);
    /**
     * Unlike the other Ptr methods, this one returns its list directly instead of sending it to
     * the view.
     */
    List<TaskBeanBase> getHeadLoad(boolean isMore);
    /**
     * Takes a primitive long[] while loadTasksByIds expects List<Long>, so the ids must be boxed
     * into a list before that call.
     */
    void loadTaskGroup(long[] tasks);

  }

  public interface IMKView {
    void showTaskList(List<TaskBeanBase> list);
  }

}
