/*
 * Non-generic holder for the SuperGoods list inside the data of a search or high-commission
 * response.
 */
package cn.galrino.sqm.model.bean.rebate;

import java.util.List;

/**
 * 超级搜索、高佣榜单的 data：{"list":[SuperGoods...]}
 */
public class SuperData {
    private List<SuperGoods> list;

    public List<SuperGoods> getList() {
        return list;
    }

    public void setList(List<SuperGoods> list) {
        this.list = list;
    }
}
