/*
 * Counts down on a TextView. While ticking, it disables the view and shows the remaining time in
 * the chosen style. On finish, it sets the view to an enabled, clickable text that offers to fetch
 * again, then notifies the listener. The view is held through a weak reference; if the view has
 * been collected, ticks skip it but the finish listener still runs. Starting and stopping come
 * from CountDownTimer.
 */
package cn.galrino.sqm.ui.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.galrino.base.util.TimeUtil;

import java.lang.ref.WeakReference;

/**
 * 验证码计时器
 */
public class VerifyTimer extends CountDownTimer {

    /**
     * The default total countdown is 60 seconds, in milliseconds.
     */
    private static final int VERIFY_DURATION = 60 * 1000;
    private WeakReference<TextView> mTextView;

    private OnFinishListener mOnFinishListener;

    private TimeStyle mTimeStyle = TimeStyle.DEFAULT;

    public enum TimeStyle {
        DEFAULT,
        MS_CN,
        HMS_EN
    }

    public void setTimeStyle(TimeStyle timeStyle) {
        this.mTimeStyle = timeStyle;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * The interval comes first here, but the super constructor takes the total first, so the
     * arguments are swapped when passed on.
     */
    public VerifyTimer(long countDownInterval, long millisInFuture, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);
    }

    public VerifyTimer(long t, TextView textView) {
        // t is the tick interval. VerifyTimer(1000, view) ticks once a second for 60 seconds.
        this(t, VERIFY_DURATION, textView);
    }

    /**
     * 结束监听
     *
     * @param listener 监听器
     */
    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    @Override
    public void onTick(long l) {
        if (mTextView != null && mTextView.get() != null) {
            TextView textView = mTextView.get();
            textView.setClickable(false);
            textView.setEnabled(false);
            if (mTimeStyle == TimeStyle.DEFAULT) {
                // l is milliseconds left and is divided by 1000 with integer division, so 59,999
                // ms shows "59s". Only this style changes the text color.
                textView.setText(l / 1000 + "s");
                textView.setTextColor(Color.parseColor("#999999"));
            } else if (mTimeStyle == TimeStyle.MS_CN) {
                textView.setText(TimeUtil.time2DurationCN(l));
            } else if (mTimeStyle == TimeStyle.HMS_EN) {
                textView.setText(TimeUtil.time2DurationEN(l));
            }
        }

    }

    @Override
    public void onFinish() {
        if (mTextView != null && mTextView.get() != null) {
            TextView textView = mTextView.get();
            textView.setText("重新获取");
            textView.setTextColor(Color.WHITE);
            textView.setClickable(true);
            textView.setEnabled(true);
        }
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish();
        }

        // Cancelling after finishing clears any tick still queued for this timer.
        cancel();

    }
}
