/*
 * Holds the filters, sort order and paging for one task list query. Every field is a boxed type,
 * so a condition the caller never sets stays null rather than taking a numeric default such as 0.
 */
package cn.galrino.sqm.model.bean;

/**
 * 任务列表查询参数，未设置的条件为null（不发送）
 */
public class TaskParam {
    private Integer category;//分类
    private Long start;//佣金下限
    private Long end;//佣金上限
    private Integer orderType;//排序方式
    /**
     * pageNum and pageSize get no default here; like every other field they stay null until a
     * setter is called.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * userId has no default and no check on its value; whatever the caller passes is kept.
     */
    private Long userId;

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
