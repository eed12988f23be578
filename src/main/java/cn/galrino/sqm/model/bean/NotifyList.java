/*
 * Wrapper for a list of NotifyInfo entries; data is null, not empty, until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 通知列表
 */
public class NotifyList {
    private List<NotifyInfo> data;

    public List<NotifyInfo> getData() {
        return data;
    }

    public void setData(List<NotifyInfo> data) {
        this.data = data;
    }
}
