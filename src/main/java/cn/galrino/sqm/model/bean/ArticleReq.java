/*
 * Query parameters for article list and detail calls. Every field is boxed, so an unset one stays
 * null instead of becoming 0.
 */
package cn.galrino.sqm.model.bean;

/**
 * 文章请求参数
 */
public class ArticleReq {
    /**
     * The paging fields are independent; nothing here checks that the page number starts at 1 or
     * that the size is positive.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer articleType;//文章类型
    private Integer category;//分类
    private Long articleId;//文章id（详情）

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getArticleType() {
        return articleType;
    }

    public void setArticleType(Integer articleType) {
        this.articleType = articleType;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }
}
