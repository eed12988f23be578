/*
 * Holds one downline entry, assembled through the nested Builder and afterwards read only through
 * getters. The private constructor copies each builder field once, and there are no setters, so
 * values are fixed at build time. The createTime Date is kept by reference, not copied. Fields
 * left unset on the builder come out as null strings and dates and 0 for level and type.
 */
package cn.galrino.sqm.entity.Staff;

import java.util.Date;

/**
 * 下线列表项。level 0 普通、1 VIP、2 代理。
 */
public class Staff {
    private String avatar;
    private String name;
    private Date createTime;
    private int level;
    private int type;

    private Staff(Builder builder) {
        avatar = builder.avatar;
        name = builder.name;
        createTime = builder.createTime;
        level = builder.level;
        type = builder.type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    /**
     * Each setter returns the same builder for chaining, and a repeated call overwrites the
     * earlier value. build may be called more than once, and each call gives a new Staff from the
     * current values.
     */
    public static final class Builder {
        private String avatar;
        private String name;
        private Date createTime;
        private int level;
        private int type;

        public Builder() {
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder createTime(Date val) {
            createTime = val;
            return this;
        }

        public Builder level(int val) {
            level = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Staff build() {
            return new Staff(this);
        }
    }
}
