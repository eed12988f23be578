/*
 * Wrapper for a list of FundInfo income entries; data is null, not empty, until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 收入明细列表
 */
public class IncomeDetailList {
    private List<FundInfo> data;

    public List<FundInfo> getData() {
        return data;
    }

    public void setData(List<FundInfo> data) {
        this.data = data;
    }
}
