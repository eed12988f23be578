/*
 * Describes one entry cell built through the nested Builder. The constructor marks the entity with
 * TYPE_ENTRY through setType before copying title, index, level and desc, so every EntryEntity
 * reports that type. Unset builder fields leave title and desc null and index and level at 0.
 */
package cn.galrino.sqm.entity.entry;

/**
 * 首页格子入口（TYPE_ENTRY）：标题、难度等级（星级，负数不显示）和说明。
 */
public class EntryEntity extends EntityBase {
    private String title;
    private int index;
    private float level;
    private String desc;

    private EntryEntity(Builder builder) {
        super();
        // The Builder has no type setter, so the type chosen here cannot be changed through the
        // Builder.
        setType(TYPE_ENTRY);
        title = builder.title;
        index = builder.index;
        level = builder.level;
        desc = builder.desc;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public float getLevel() {
        return level;
    }

    public String getDesc() {
        return desc;
    }

    public static final class Builder {
        private String title;
        private int index;
        private float level;
        private String desc;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder index(int val) {
            index = val;
            return this;
        }

        public Builder level(float val) {
            level = val;
            return this;
        }

        public Builder desc(String val) {
            desc = val;
            return this;
        }

        public EntryEntity build() {
            return new EntryEntity(this);
        }
    }
}
