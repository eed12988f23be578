/*
 * Callbacks that receive the FloatingMagnetView when it is removed or clicked.
 */
package cn.galrino.sqm.ui.widget.floatview;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);

}
