/*
 * Wrapper for a list of TmpOrderInfo entries; data is null, not empty, until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 任务车
 */
public class TaskCartDetail {
    private List<TmpOrderInfo> data;

    public List<TmpOrderInfo> getData() {
        return data;
    }

    public void setData(List<TmpOrderInfo> data) {
        this.data = data;
    }
}
