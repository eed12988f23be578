/*
 * Holds one carousel item: topic id, name and image, a source type, an activity id and a link.
 * Every value is a String, including the type and the ids.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 首页轮播（carouse-list）的一项。sourceType 为 "2" 时是活动会场（topicId、activityId），
 * 否则打开 link。
 */
public class BannerDtk {
    private String topicId;
    private String topicName;
    private String topicImage;
    /**
     * A String, so test it with "2".equals(sourceType), which also copes with null; == on strings
     * compares references, not text.
     */
    private String sourceType;
    private String activityId;
    private String link;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
