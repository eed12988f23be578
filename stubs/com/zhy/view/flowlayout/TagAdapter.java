/*
 * Stand-in for zhy FlowLayout (com.zhy.view.flowlayout.TagAdapter), which no registry serves. Holds
 * the tag data and the selected positions, makes each tag's View through getView, and tells the
 * TagFlowLayout it is set on when setSelectedList changes the selection.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签适配器
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    /** 使用本适配器的布局，选中项变化时通知它刷新 */
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : Collections.<T>emptyList();
    }

    /**
     * 创建 position 位置标签的 View
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 标签变为选中时调用
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 标签变为未选中时调用
     */
    public void unSelected(int position, View view) {
    }

    /**
     * 设置选中的标签位置（替换原来的选中项）
     */
    public void setSelectedList(int... poses) {
        mSelected.clear();
        for (int pos : poses) {
            mSelected.add(pos);
        }
        if (mLayout != null) {
            mLayout.applySelection();
        }
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    /**
     * 点击选中：只保留 position 一项
     */
    void selectOnly(int position) {
        mSelected.clear();
        mSelected.add(position);
    }

    void attachTo(TagFlowLayout layout) {
        mLayout = layout;
    }
}
