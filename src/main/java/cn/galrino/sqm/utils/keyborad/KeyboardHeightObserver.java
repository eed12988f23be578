package cn.galrino.sqm.utils.keyborad;

/**
 * 键盘高度观察者
 *
 */
public interface KeyboardHeightObserver {
    /**
     * 键盘高度变化
     *
     * @param height 键盘高度
     * @param orientation 屏幕方向
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
