/*
 * Generic holder for the list inside a paged response's data object, typed by its element class.
 */
package cn.galrino.sqm.model.bean.rebate;

import java.util.List;

/**
 * 分页列表接口的 data：{"list":[...]}
 */
public class DTKData<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
