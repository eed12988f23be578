/*
 * Holds the settings and the single `EnFloatingView` of a floating button and moves it between
 * pages. The setters store values and push them to the view if it exists. `add` builds the view
 * from the stored values and puts it in the last attached container, and `attach` and `detach`
 * move it in and out of a page's `FrameLayout`. The container is held only through a
 * `WeakReference`, so this object does not keep a page's layout alive. If `add` runs with no live
 * container, the view appears at the next `attach`.
 */
package cn.galrino.sqm.ui.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * 悬浮按钮的管理：创建一个 EnFloatingView，挂到页面的内容根布局（或指定 FrameLayout）上，随页面切换
 * 挂上/摘下；图标、角标数、位置和回调可链式设置。
 */
public class FloatingView implements IFloatingView {

    private final Context mContext;
    private EnFloatingView mEnFloatingView;
    /**
     * Last container passed to `attach`; `getContainer` returns null once it is cleared or
     * collected.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * Null until `layoutParams` is called; `add` then falls back to `defaultLayoutParams`.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    private int mIconRes;
    private int mCount;
    private MagnetViewListener mMagnetViewListener;

    public FloatingView(Context context) {
        // The application context means the view is not tied to any one `Activity`.
        mContext = context.getApplicationContext();
    }

    /**
     * Creates the view once; it shows when attached to a page.
     */
    @Override
    public FloatingView add() {
        // Repeated calls do nothing while a view exists; setter values reach that view through the
        // setters themselves.
        if (mEnFloatingView == null) {
            mEnFloatingView = new EnFloatingView(mContext);
            mEnFloatingView.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultLayoutParams());
            if (mIconRes != 0) {
                mEnFloatingView.setIconImage(mIconRes);
            }
            mEnFloatingView.setCount(mCount);
            mEnFloatingView.setMagnetViewListener(mMagnetViewListener);
            // With no live container, the view is created but stays out of any layout until
            // `attach`.
            FrameLayout container = getContainer();
            if (container != null) {
                container.addView(mEnFloatingView);
            }
        }
        return this;
    }

    /**
     * Takes the view off its page and drops it; the listener hears onRemove.
     */
    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            EnFloatingView view = mEnFloatingView;
            // The view is removed from whatever parent it has, which need not be the remembered
            // container.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The field is cleared before `onRemove`, so the listener can call `add` again to get
            // a fresh view.
            mEnFloatingView = null;
            if (mMagnetViewListener != null) {
                mMagnetViewListener.onRemove(view);
            }
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // If the content root is not a `FrameLayout`, the null argument makes this call do
        // nothing.
        return attach(content instanceof FrameLayout ? (FrameLayout) content : null);
    }

    @Override
    public FloatingView detach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return detach(content instanceof FrameLayout ? (FrameLayout) content : null);
    }

    @Override
    public FloatingView attach(FrameLayout parent) {
        if (parent == null) {
            return this;
        }
        // The view is re-parented only when it is not already in this parent, since `addView`
        // rejects a view that still has a parent.
        if (mEnFloatingView != null && mEnFloatingView.getParent() != parent) {
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            parent.addView(mEnFloatingView);
        }
        // The container is remembered even with no view yet, so a later `add` places the view
        // there.
        mContainer = new WeakReference<>(parent);
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout parent) {
        if (parent != null && mEnFloatingView != null && mEnFloatingView.getParent() == parent) {
            parent.removeView(mEnFloatingView);
        }
        // Forgets the container only when it is the one being detached; detaching another page
        // leaves the current one.
        if (getContainer() == parent) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored so that a view created later by `add` uses these params instead of the defaults.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView icon(int resId) {
        // A value of 0 is treated as "no icon" by `add`, which then skips `setIconImage`.
        mIconRes = resId;
        if (mEnFloatingView != null) {
            mEnFloatingView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public FloatingView count(int count) {
        mCount = count;
        if (mEnFloatingView != null) {
            mEnFloatingView.setCount(count);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    /**
     * Bottom right, above the navigation area.
     */
    private FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // 100dp above the bottom-end corner, e.g. 300px at density 3.
        params.bottomMargin = (int) (100 * mContext.getResources().getDisplayMetrics().density);
        return params;
    }
}
