/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no
 * registry serves. The app only receives it as the argument of its refresh and load-more callbacks
 * and calls nothing on it; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：回调参数的类型
 */
public interface RefreshLayout {
}
