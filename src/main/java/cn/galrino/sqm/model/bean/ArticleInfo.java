/*
 * Article record with identity, text, media, type, rating, status and timestamps, each behind a
 * plain getter and setter. Numeric codes are stored raw; nothing here checks ranges or interprets
 * them. The boxed Long and Integer fields can be null, while the int fields default to 0.
 */
package cn.galrino.sqm.model.bean;

import java.util.Date;

/**
 * 文章
 */
public class ArticleInfo {
    private Long articleId;
    /**
     * Long, so authorId may be null as well as 0; comparing a null authorId with 0 unboxes it and
     * throws NullPointerException.
     */
    private Long authorId;//作者id，0为官方
    private String title;
    private String tip;//摘要
    private String content;//正文（html）
    /**
     * Kept as the raw JSON text; nothing here parses it into a list of addresses.
     */
    private String medias;//图片地址，JSON数组字符串
    /**
     * Primitive int, so an article without a type reads 0, which is not the tutorial value 2.
     */
    private int articleType;//文章类型，2为教程（带评分）
    /**
     * Nothing clamps the rating into 0-100; setStars(120) stores 120 unchanged.
     */
    private int stars;//评分 0-100
    /**
     * Integer, unlike articleType, so check for null before comparing with 4, since unboxing null
     * throws NullPointerException.
     */
    private Integer status;//状态，4为已失效
    /**
     * Both dates are stored and returned by reference, so changing a returned Date changes this
     * article too.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedias() {
        return medias;
    }

    public void setMedias(String medias) {
        this.medias = medias;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
