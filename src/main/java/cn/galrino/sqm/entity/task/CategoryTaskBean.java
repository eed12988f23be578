/*
 * Task item that passes 2 to the TaskBeanBase constructor and adds nothing else.
 */
package cn.galrino.sqm.entity.task;

public class CategoryTaskBean extends TaskBeanBase {

    public CategoryTaskBean() {
        super(2);
    }
}
