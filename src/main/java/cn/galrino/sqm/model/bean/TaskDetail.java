/*
 * Full task record with ids, text, two commission amounts, counts, a category code and steps.
 * Steps arrive as the JSON text stepDesc. stepInfos is transient, so Gson and Java serialization
 * skip it, and it stays null until setStepInfos is called. The nested StepInfo and ContentItem
 * classes give each parsed step's shape: a list of typed content items.
 */
package cn.galrino.sqm.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 任务详情
 */
public class TaskDetail {
    private Long taskId;
    private String title;
    private String tips;//提示
    private String vitalParamHint;//必填信息提示
    /**
     * The two commissions are independent BigDecimals; nothing here relates the member rate to the
     * normal one.
     */
    private BigDecimal commission;//普通佣金
    private BigDecimal commissionVip;//会员佣金
    /**
     * Nothing checks 0 <= remain <= amount; each count is stored as given.
     */
    private int amount;//总数
    private int remain;//剩余
    private int category;//分类，99为自定义任务
    /**
     * Kept in step with stepInfos only by hand. setStepDesc does not reparse, so stepInfos keeps
     * the old steps until setStepInfos is called again.
     */
    private String stepDesc;//步骤说明，StepInfo 的JSON数组字符串
    /**
     * 由 stepDesc 解析得到，不参与序列化；元素为 StepInfo
     */
    private transient List stepInfos;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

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

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getCommissionVip() {
        return commissionVip;
    }

    public void setCommissionVip(BigDecimal commissionVip) {
        this.commissionVip = commissionVip;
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

    public String getStepDesc() {
        return stepDesc;
    }

    public void setStepDesc(String stepDesc) {
        this.stepDesc = stepDesc;
    }

    /**
     * Returns a raw List, so callers cast each element to StepInfo; setStepInfos accepts only
     * List<StepInfo>.
     */
    public List getStepInfos() {
        return stepInfos;
    }

    public void setStepInfos(List<StepInfo> stepInfos) {
        this.stepInfos = stepInfos;
    }

    /**
     * 任务步骤
     */
    public static class StepInfo {
        /**
         * Stays null until set; a step holds no data besides this list.
         */
        private List<ContentItem> items;

        public List<ContentItem> getItems() {
            return items;
        }

        public void setItems(List<ContentItem> items) {
            this.items = items;
        }
    }

    /**
     * 步骤内容
     */
    public static class ContentItem {
        /**
         * Stored as a plain string and matched against the listed codes; an unknown value is kept
         * as is, and content holds text, an image address or a link to suit it.
         */
        private String type;//text 文字，img 图片，link 链接
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
