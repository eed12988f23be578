/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener),
 * which no registry serves.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新回调：拉过头部高度后松手，或调用 autoRefresh() 时触发
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
