/*
 * Base entry carrying an int kind tag, with constants for the known kinds; mType is -1 until a
 * subclass or caller sets it.
 */
package cn.galrino.sqm.entity.entry;

public class EntityBase
{
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_ENTRY = 1;
    public static final int TYPE_FRAGMENT = 2;
    public static final int TYPE_GOODS = 3;

    protected int mType;

    public EntityBase() {
        mType = -1;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
