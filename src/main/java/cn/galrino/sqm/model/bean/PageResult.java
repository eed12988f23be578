/*
 * Generic page wrapper whose list of T is null until set; it records no page number or total.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 分页结果
 */
public class PageResult<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
