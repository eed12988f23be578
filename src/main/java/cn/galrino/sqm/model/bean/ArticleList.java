/*
 * One page of articles: the page number and its ArticleInfo list, which is null rather than empty
 * until set.
 */
package cn.galrino.sqm.model.bean;

import java.util.List;

/**
 * 文章列表（分页）
 */
public class ArticleList {
    private int pageNum;//当前页
    private List<ArticleInfo> data;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<ArticleInfo> getData() {
        return data;
    }

    public void setData(List<ArticleInfo> data) {
        this.data = data;
    }
}
