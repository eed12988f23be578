/*
 * Page of subordinate members. total is a separate number from the size of data, and nothing here
 * keeps the two equal.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 下级成员列表
 */
public class StaffList {
    private int total;//成员总数
    private List<UserInfoDetail> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserInfoDetail> getData() {
        return data;
    }

    public void setData(List<UserInfoDetail> data) {
        this.data = data;
    }
}
