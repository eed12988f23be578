/*
 * Feeds the task market screen. It asks the model for a page of tasks, either filtered by a
 * TaskCondition or picked from an array of ids, and receives the result in its own onSuccess.
 * There each TaskInfo becomes a TaskBean, any category 99 task is moved to the front, and the
 * tasks are appended after the header items from getHeadLoad. The whole list then goes to the
 * view. The isGroup flag, set by loadTaskGroup, decides whether those header items are added.
 */
package cn.galrino.sqm.presenter;

import android.util.Pair;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.entity.task.CategoryTaskBean;
import cn.galrino.sqm.entity.task.ConditionBean;
import cn.galrino.sqm.entity.task.TaskBean;
import cn.galrino.sqm.entity.task.TaskBeanBase;
import cn.galrino.sqm.entity.task.VipTaskBean;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.MKModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.TaskCondition;
import cn.galrino.sqm.model.bean.TaskInfo;
import cn.galrino.sqm.model.bean.TaskList;
import cn.galrino.sqm.model.bean.TaskParam;
import cn.galrino.sqm.model.bean.UserInfoDetail;
import cn.galrino.sqm.model.contacts.MKContacts;

import java.util.ArrayList;
import java.util.List;

public class MKPresenter extends BasePresenter<MKContacts.IMKView> implements MKContacts.IMKPtr, HttpResponseListener<TaskList> {
    //是否按ids加载任务组，是则不添加头部项
    private boolean isGroup = false;
    private MKModelImpl mkModel = new MKModelImpl();
    /**
     * Page number and size are sent with both the filtered request and the id-based request; no
     * code here changes them, so every request asks for page 1 of 50.
     */
    private Integer mPageNum = 1;
    private Integer mPageSize = 50;

    public MKPresenter(MKContacts.IMKView view) {
        super(view);
    }

    @Override
    public List<TaskBeanBase> getHeadLoad(boolean isGroup) {
        List<TaskBeanBase> headLoadList = new ArrayList<>();
        if (!isGroup) {
            UserInfoDetail userInfoDetail = UserManager.getInstance().getUserInfoDetail();
            // Level falls back to 0 when no user detail is cached, so the VIP item is still built.
            int level = 0;
            if (userInfoDetail != null) {
                level = userInfoDetail.getLevel();
            }
            VipTaskBean vipTaskBean = new VipTaskBean(level);
            headLoadList.add(vipTaskBean);

            ConditionBean taskTypeBean = new ConditionBean();
            // Each pair is a filter id and its label; id 0 carries the label for all types.
            List<Pair<Integer, String>> conditionList = new ArrayList<>();
            conditionList.add(new Pair<>(0, "全部"));
            conditionList.add(new Pair<>(1, "关注"));
            conditionList.add(new Pair<>(2, "普通注册"));
            conditionList.add(new Pair<>(3, "实名注册"));
            taskTypeBean.setTypeTags(conditionList);
            headLoadList.add(taskTypeBean);

            CategoryTaskBean categoryTaskBean = new CategoryTaskBean();
            headLoadList.add(categoryTaskBean);
        }
        return headLoadList;
    }

    @Override
    public void loadTaskList(TaskCondition condition, boolean more) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadHotSearch();
            }
        }).start();
        // The result arrives in onSuccess below, because this presenter is its own listener.
        mkModel.loadTaskListByParam(buildTaskParam(condition), this);
    }

    /**
     * Turns UI filter codes into request fields. A zero category, commission section or order type
     * leaves that field unset, so it does not filter.
     */
    private TaskParam buildTaskParam(TaskCondition condition) {
        int category = condition.getCategory();
        TaskParam taskParam = new TaskParam();
        if (category != 0) {
            taskParam.setCategory(category);
        }
        int commSection = condition.getCommSection();
        if (commSection != 0) {
            // Commission section codes map to a start/end range: 1 gives 0..10, 2 gives 10..50, 3
            // gives 50..99999. A nonzero code outside 1 to 3 matches no case and leaves both
            // bounds untouched.
            switch (commSection) {
                case 1://0-10
                    taskParam.setStart(0L);
                    taskParam.setEnd(10L);
                    break;
                case 2://10-50
                    taskParam.setStart(10L);
                    taskParam.setEnd(50L);
                    break;
                case 3://50+
                    taskParam.setStart(50L);
                    taskParam.setEnd(99999L);
                    break;
            }
        } else {
            taskParam.setStart(null);
            taskParam.setEnd(null);
        }
        int orderType = condition.getOrderType();
        // Only order type 1 is forwarded; any other value is not set on the request.
        if (orderType == 1) {
            taskParam.setOrderType(orderType);
        }
        taskParam.setPageNum(mPageNum);
        taskParam.setPageSize(mPageSize);
        // The user id comes from the logged-in user held by UserManager.
        taskParam.setUserId(UserManager.getInstance().getUserId());
        return taskParam;
    }

    /**
     * 根据ids请求悬赏大单列表
     */
    @Override
    public void loadTaskGroup(long[] ids) {
        // Once set here, isGroup stays true for this presenter, so this result and any later one
        // reaching onSuccess is shown without header items.
        isGroup = true;
        List<Long> idList = new ArrayList<>();
        // Copies the primitive array into a list for the model call; an empty array yields an
        // empty id list.
        for (long id : ids) {
            idList.add(id);
        }
        mkModel.loadTasksByIds(idList, mPageNum, mPageSize, this);
    }

    @Override
    public void onSuccess(TaskList taskList) {
        // Header items come first in the list handed to the view, and the tasks follow them.
        List<TaskBeanBase> headLoadList = getHeadLoad(isGroup);
        List<TaskBeanBase> taskBeans = new ArrayList<>();
        TaskBean shareTaskBean = null;
        // Builds beans in server order and holds back the category 99 task.
        for (TaskInfo taskInfo : taskList.getData()) {
            TaskBean taskBean = new TaskBean.Builder().
                    taskId(taskInfo.getTaskId()).
                    title(taskInfo.getTitle()).
                    commNormal(NumberUtil.bigDecimal2Float(taskInfo.getCommission())).
                    commVip(NumberUtil.bigDecimal2Float(taskInfo.getCommissionVip())).
                    amount(taskInfo.getAmount()).
                    remain(taskInfo.getRemain()).
                    shareComm(NumberUtil.bigDecimal2Float(taskInfo.getShareCommissionHigh())).
                    time(taskInfo.getExpectDuration()).
                    publisherType(taskInfo.getPublisherType()).
                    category(taskInfo.getCategory()).
                    build();
            // Only one category 99 task is kept, because a later one overwrites an earlier one.
            // With categories [5, 99, 7, 99], the result is the second 99 task followed by 5 and
            // 7, and the first 99 task is dropped.
            if (taskInfo.getCategory() == 99) {
                shareTaskBean = taskBean;
                continue;
            }
            taskBeans.add(taskBean);
        }
        //category为99的任务放在集合的最上面
        if (shareTaskBean != null) {
            // Inserting at index 0 of the task list, not the combined list, keeps this task after
            // the header items.
            taskBeans.add(0, shareTaskBean);
        }
        headLoadList.addAll(taskBeans);
        // The view may have gone while the request ran, so the list is pushed only if it is still
        // attached.
        if (isViewAttach()) {
            getView().showTaskList(headLoadList);
        }
    }

    private void loadHotSearch() {
    }

    @Override
    public void onFailure(Object tag) {

    }
}
