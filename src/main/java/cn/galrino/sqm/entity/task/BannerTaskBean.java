/*
 * Task item that passes 0 to the TaskBeanBase constructor and adds nothing else.
 */
package cn.galrino.sqm.entity.task;

public class BannerTaskBean extends TaskBeanBase {

    public BannerTaskBean() {
        super(0);
    }
}
