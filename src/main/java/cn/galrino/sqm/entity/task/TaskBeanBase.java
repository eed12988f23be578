package cn.galrino.sqm.entity.task;

/**
 * 任务列表各行的基类，type 决定 TaskListAdapter 的布局：
 * 0 横幅，1 VIP，2 分类，3 任务，4 筛选条件。
 */
public class TaskBeanBase {
    private int type;

    public TaskBeanBase(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
