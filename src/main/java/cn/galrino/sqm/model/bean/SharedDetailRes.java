/*
 * Response bean for one shared item: it carries the ids of a code, its task and the sharer, a
 * title, two commission amounts, the code text with an article id, and a link. Accessors read and
 * store fields directly, with no checks or defaults.
 */
package cn.galrino.sqm.model.bean;

public class SharedDetailRes {
    private Long codeId;
    private Long taskId;
    private Long sharerId;

    private String title;
    /**
     * commission and commissionVip are independent Float values; neither is derived from the
     * other, so a caller must set both for a full response.
     */
    private Float  commission;
    private Float  commissionVip;

    /**
     * codeContent and articleId are both nullable and set separately; nothing here ties a non-null
     * codeContent to a set articleId.
     */
    private String codeContent;
    private Long articleId;

    private String link;


    public Long getCodeId() {
        return codeId;
    }

    public void setCodeId(Long codeId) {
        this.codeId = codeId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getSharerId() {
        return sharerId;
    }

    public void setSharerId(Long sharerId) {
        this.sharerId = sharerId;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Float getCommission() {
        return commission;
    }

    public void setCommission(Float commission) {
        this.commission = commission;
    }

    public Float getCommissionVip() {
        return commissionVip;
    }

    public void setCommissionVip(Float commissionVip) {
        this.commissionVip = commissionVip;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
