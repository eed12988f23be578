/*
 * Contract for a controller of one floating EnFloatingView: add or remove it, attach it to or
 * detach it from an Activity or FrameLayout, and set its layout, icon, count and listener. Every
 * method except getView returns a FloatingView.
 */
package cn.galrino.sqm.ui.widget.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    FloatingView add();

    FloatingView remove();

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);

    FloatingView attach(FrameLayout parent);

    FloatingView detach(FrameLayout parent);

    EnFloatingView getView();

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView icon(int resId);

    FloatingView count(int count);

    FloatingView listener(MagnetViewListener magnetViewListener);
}
