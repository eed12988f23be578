/*
 * Mutable holder for task detail data, filled field by field through setters. The nested StepItem
 * is one piece of a step: its type is fixed at construction, and its content and step number are
 * set later. comm and commVip are boxed Floats that stay null until set, while amount, remain and
 * category start at 0. The step list is stored by reference.
 */
package cn.galrino.sqm.entity.task;

import java.util.List;

/**
 * 任务详情页显示的数据。category 为 99 表示分享任务。
 */
public class TaskDetailEntity {
    private String title;
    private String tips;
    private String vitalParamHint;
    /**
     * Boxed, so an unset commission reads as null rather than 0. Unboxing it without a check
     * throws NullPointerException.
     */
    private Float comm;
    /**
     * Boxed like comm and null until setCommVip is called.
     */
    private Float commVip;
    private int amount;
    private int remain;
    /**
     * Starts at 0, so a detail counts as a share task only after setCategory(99).
     */
    private int category;
    private List<StepItem> stepItemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getVitalParamHint() {
        return vitalParamHint;
    }

    public void setVitalParamHint(String vitalParamHint) {
        this.vitalParamHint = vitalParamHint;
    }

    public Float getComm() {
        return comm;
    }

    public void setComm(Float comm) {
        this.comm = comm;
    }

    public Float getCommVip() {
        return commVip;
    }

    public void setCommVip(Float commVip) {
        this.commVip = commVip;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public List<StepItem> getStepItemList() {
        return stepItemList;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getStepItemList.
     */
    public void setStepItemList(List<StepItem> stepItemList) {
        this.stepItemList = stepItemList;
    }

    /**
     * 一个步骤内容。type：0 文字，1 图片，2 链接，3 分隔线。
     */
    public static class StepItem {
        private int type;
        private String content;
        /**
         * 第几步
         */
        private int stepOrder;

        /**
         * type has no setter, so turning a text piece into an image piece means creating a new
         * StepItem.
         */
        public StepItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStepOrder() {
            return stepOrder;
        }

        /**
         * stepOrder stays 0 until this is called, so pieces of the same step need the same number
         * set on each.
         */
        public void setStepOrder(int stepOrder) {
            this.stepOrder = stepOrder;
        }
    }
}
