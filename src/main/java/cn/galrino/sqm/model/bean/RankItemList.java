/*
 * Wrapper for a list of RankItem rows; data is null, not empty, until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 榜单列表
 */
public class RankItemList {
    private List<RankItem> data;

    public List<RankItem> getData() {
        return data;
    }

    public void setData(List<RankItem> data) {
        this.data = data;
    }
}
