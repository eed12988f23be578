/*
 * Fixes the row type at 1 through the super constructor and keeps the given level.
 */
package cn.galrino.sqm.entity.task;

/**
 * 任务列表的 VIP 行（type 1），带当前用户等级。
 */
public class VipTaskBean extends TaskBeanBase {
    private int level;

    public VipTaskBean(int level) {
        super(1);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
