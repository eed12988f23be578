/*
 * Stand-in for chrisbanes PhotoView 2 (com.github.chrisbanes.photoview.OnViewDragListener), which
 * no registry serves.
 */
package com.github.chrisbanes.photoview;

/**
 * 拖动回调
 */
public interface OnViewDragListener {
    /**
     * @param dx 手指从按下处起的横向位移（像素，向右为正）
     * @param dy 手指从按下处起的纵向位移（像素，向下为正）
     */
    void onDrag(float dx, float dy);
}
