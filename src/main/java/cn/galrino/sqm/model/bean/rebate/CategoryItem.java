/*
 * Pairs a category id with its display name.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 超级分类（get-super-category）的一项。cid 为 null 表示“全部”。
 */
public class CategoryItem {
    /**
     * Boxed Integer so the "all" entry can hold null; unboxing it to int throws.
     */
    private Integer cid;
    private String cname;

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
