/*
 * Holds one article-list row, built through the nested Builder. The private constructor copies all
 * seven fields and the getters only read them back. Unset builder fields leave every String and
 * the Long null and type 0. time and status are stored as text, so this class does no date or
 * state formatting.
 */
package cn.galrino.sqm.entity.web;

/**
 * 文章列表项。
 */
public class ArticleItem {
    private String title;
    private String tip;
    private String time;
    /**
     * 状态文字，如“已失效”
     */
    private String status;
    private String author;
    private int type;
    /**
     * Boxed so it stays null when unset, and getArticleId then returns null. Unboxing that null
     * throws NullPointerException.
     */
    private Long articleId;

    private ArticleItem(Builder builder) {
        title = builder.title;
        tip = builder.tip;
        time = builder.time;
        status = builder.status;
        author = builder.author;
        type = builder.type;
        articleId = builder.articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getAuthor() {
        return author;
    }

    public int getType() {
        return type;
    }

    public Long getArticleId() {
        return articleId;
    }

    /**
     * Setters chain and a later call replaces an earlier one. build can be called repeatedly, and
     * each call gives a new ArticleItem with the values current at that moment.
     */
    public static final class Builder {
        private String title;
        private String tip;
        private String time;
        private String status;
        private String author;
        private int type;
        private Long articleId;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder tip(String val) {
            tip = val;
            return this;
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder author(String val) {
            author = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder articleId(Long val) {
            articleId = val;
            return this;
        }

        public ArticleItem build() {
            return new ArticleItem(this);
        }
    }
}
