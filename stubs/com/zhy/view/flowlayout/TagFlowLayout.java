/*
 * Stand-in for zhy FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), which no registry serves. A
 * FlowLayout whose children are the tag views of a TagAdapter. It tracks one selected tag: a tap
 * selects the tapped tag (a tap on the selected tag keeps it), setSelectedList on the adapter sets
 * the selection from code, and each change reaches the adapter's onSelected/unSelected and the
 * views' selected state. Then the OnTagClickListener is called; its return value is not used.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可选中的标签流式布局
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            mTagAdapter.attachTo(null);
        }
        mTagAdapter = adapter;
        adapter.attachTo(this);
        addTagViews(adapter);
    }

    private <T> void addTagViews(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
        }
        applySelection();
    }

    private void onTagTapped(View view, int position) {
        mTagAdapter.selectOnly(position);
        applySelection();
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }

    /**
     * 按适配器里的选中项刷新每个标签
     */
    void applySelection() {
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View tagView = getChildAt(i);
            boolean selected = mTagAdapter.isSelected(i);
            tagView.setSelected(selected);
            if (selected) {
                mTagAdapter.onSelected(i, tagView);
            } else {
                mTagAdapter.unSelected(i, tagView);
            }
        }
    }
}
