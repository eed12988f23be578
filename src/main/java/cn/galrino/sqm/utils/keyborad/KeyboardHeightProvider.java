/*
 * Measures the soft keyboard with an invisible popup. A zero-width, full-height PopupWindow set to
 * resize for the input method sits over the activity's decor view, and each global layout of its
 * content compares the visible display frame with the last recorded height. start shows the popup,
 * the layout listener drives handleOnGlobalLayout, and close stops callbacks and dismisses it.
 * Openings and closings go to the registered KeyboardHeightObserver and are kept in isKeyboardShow
 * and keyboardPortraitHeight.
 */
package cn.galrino.sqm.utils.keyborad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.galrino.sqm.R;

public class KeyboardHeightProvider extends PopupWindow {
    private static final String TAG = "sample_KeyboardHeightProvider";
    private View popupView;
    private View parentView;
    private Activity activity;
    private KeyboardHeightObserver observer;
    private Handler pendingHandler;
    private Runnable pendingShow;

    // TODO: don't use a fixed height
    private int keyboardPortraitHeight = 742;
    private int keyboardLandscapeHeight;

    /**
     * Baseline visible height in pixels; 0 means not measured yet, so the first layout only
     * records it.
     */
    private int rootViewVisibleHeight = 0;

    /**
     * 键盘是否已经展开在屏幕
     */
    private boolean isKeyboardShow = false;

    public KeyboardHeightProvider(
        Activity activity) {
        super(activity);
        this.activity = activity;


        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflator.inflate(R.layout.keyboard_popup_window, null, false);
        setContentView(popupView);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.getWindow().getDecorView();

        // Zero width with full height lets the popup follow the window's vertical resize without
        // taking horizontal space.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {@Override
        public void onGlobalLayout() {
            Log.d("KeyboardHeightProvider", "onGlobalLayout");
            if (popupView != null) {
                handleOnGlobalLayout();
            }
        }
        });
    }

    public void start() {
        // Showing needs the decor view attached to a window. Otherwise one show is posted 100 ms
        // later on a Handler bound to the calling thread's Looper, and it is not retried.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            Log.d("KeyboardHeightProvider", "start");
        } else {
            pendingHandler = new Handler();
            pendingShow = new Runnable() {
                @Override
                public void run() {
                    setBackgroundDrawable(new ColorDrawable(0));
                    showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
                    Log.d("KeyboardHeightProvider", "start");
                };
            };
            pendingHandler.postDelayed(pendingShow, 100L);
        }
    }

    public void close() {
        // Clearing the observer first means no callback fires while the popup is torn down. The
        // pending delayed show is removed so it cannot reopen the popup after dismiss.
        this.observer = null;
        if (pendingHandler != null) {
            pendingHandler.removeCallbacks(pendingShow);
        }
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleOnGlobalLayout() {
        Log.d("KeyboardHeightProvider", "handleOnGlobalLayout");
        int orientation = getScreenOrientation();
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int currentVisibleHeight = rect.height();

        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = currentVisibleHeight;
            return;
        }

        if (rootViewVisibleHeight == currentVisibleHeight) {
            return;
        }

        //keyboard height, either 0 (closed) or > 0 (open)
        int keyboardHeight = rootViewVisibleHeight - currentVisibleHeight;
        // Opening needs a shrink of more than 200 px and closing a growth of at least 200 px;
        // smaller changes leave the baseline as it was. Example: baseline 2000 and frame 1258 give
        // 742, reported as open and stored, and the baseline becomes 1258; a later 2000 grows by
        // 742 and reports 0.
        if (keyboardHeight > 200) {
            isKeyboardShow = true;
            // keyboard is opened
            this.keyboardPortraitHeight = rootViewVisibleHeight - currentVisibleHeight;
            notifyKeyboardHeightChanged(rootViewVisibleHeight - currentVisibleHeight, orientation);
            rootViewVisibleHeight = currentVisibleHeight;
            return;
        }

        if (currentVisibleHeight - rootViewVisibleHeight >= 200) {
            isKeyboardShow = false;
            // keyboard is closed
            notifyKeyboardHeightChanged(0, orientation);
            rootViewVisibleHeight = currentVisibleHeight;
        }

    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (this.observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

    /**
     * Last measured open height in any orientation, or 742 before any opening has been seen.
     */
    public int getKeyboardPortraitHeight() {
        return keyboardPortraitHeight;
    }

    public boolean isKeyboardShow() {
        return isKeyboardShow;
    }


}
