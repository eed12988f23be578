/*
 * Holds three int criteria (category, commission section, order type) as a condition object, plus
 * a clone that copies them into a new instance; unset fields read as 0.
 */
package cn.galrino.sqm.model.bean;

public class TaskCondition implements Cloneable{
    private int category;
    private int commSection;
    private int orderType;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCommSection() {
        return commSection;
    }

    public void setCommSection(int commSection) {
        this.commSection = commSection;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Builds a fresh object and copies each field instead of calling super.clone(), so no
     * CloneNotSupportedException can arise; a new field must be copied here too, or clones will
     * leave it at 0.
     */
    @Override
    public TaskCondition clone(){
        TaskCondition copy=new TaskCondition();
        copy.category=this.category;
        copy.commSection=this.commSection;
        copy.orderType=this.orderType;
        return copy;
    }
}
