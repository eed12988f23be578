/*
 * Passes its arguments unchanged to `GridDividerItemDecoration` and adds no behavior of its own.
 */
package cn.galrino.sqm.ui.widget;

/**
 * 首页列表的分割线：与 GridDividerItemDecoration 相同，轮播和面板这类占满整行的格子左右不留白，
 * 两列的入口和商品之间留 horizontalSpace 像素。
 */
public class HomeDividerDecoration extends GridDividerItemDecoration {

    public HomeDividerDecoration(int horizontalSpace, int verticalSpace, int color) {
        super(horizontalSpace, verticalSpace, color);
    }
}
