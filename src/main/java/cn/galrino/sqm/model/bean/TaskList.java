/*
 * Wraps a list of TaskInfo under one data field, the shape a task list response takes.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 任务列表
 */
public class TaskList {
    private List<TaskInfo> data;

    public List<TaskInfo> getData() {
        return data;
    }

    public void setData(List<TaskInfo> data) {
        this.data = data;
    }
}
