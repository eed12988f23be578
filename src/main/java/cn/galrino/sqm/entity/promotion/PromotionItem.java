/*
 * Holds one promotion-center row, built through the nested Builder and read through getters. The
 * private constructor copies all eight builder fields. The mediaUrls list is kept by reference, so
 * later changes to the list passed in show through getMediaUrls. Unset fields give null strings,
 * list and articleId, and 0 for type and stars.
 */
package cn.galrino.sqm.entity.promotion;

import java.util.List;

/**
 * 推广中心列表项。type 1 为教程（点开看文章），2 为素材（文字 + 图片）。
 */
public class PromotionItem {
    private String time;
    private String author;
    private String title;
    private int type;
    /**
     * 星级，0-100
     */
    private int stars;
    private String content;
    private List<String> mediaUrls;
    /**
     * Boxed, so it stays null when the builder never sets it. Unboxing it then throws
     * NullPointerException.
     */
    private Long articleId;

    private PromotionItem(Builder builder) {
        time = builder.time;
        author = builder.author;
        title = builder.title;
        type = builder.type;
        stars = builder.stars;
        content = builder.content;
        mediaUrls = builder.mediaUrls;
        articleId = builder.articleId;
    }

    public String getTime() {
        return time;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getStars() {
        return stars;
    }

    public String getContent() {
        return content;
    }

    public List<String> getMediaUrls() {
        return mediaUrls;
    }

    public Long getArticleId() {
        return articleId;
    }

    public static final class Builder {
        private String time;
        private String author;
        private String title;
        private int type;
        private int stars;
        private String content;
        private List<String> mediaUrls;
        private Long articleId;

        public Builder() {
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder author(String val) {
            author = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        /**
         * Any int is accepted without clamping to the 0-100 range, so 120 would be kept as 120.
         */
        public Builder stars(int val) {
            stars = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        /**
         * The caller's list is stored itself, not a copy.
         */
        public Builder mediaUrls(List<String> val) {
            mediaUrls = val;
            return this;
        }

        public Builder articleId(Long val) {
            articleId = val;
            return this;
        }

        /**
         * Each call creates a new PromotionItem, but every one built from this builder shares the
         * same mediaUrls list.
         */
        public PromotionItem build() {
            return new PromotionItem(this);
        }
    }
}
