// Stand-in for XPopup (com.lxj.xpopup): base of every popup. The popup is a full-window view holding the
// layout of getImplLayoutId(); show() adds it into the activity's decor view (over the screen, with
// a dim shadow unless hasShadowBg is false) and dismiss() removes it again. It has its own
// lifecycle (created/started on show, destroyed on destroy or with its host lifecycle), answers the
// back key and outside taps as its PopupInfo says, and reports to the PopupInfo's callback.
// Shows and hides without animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Keeps the popup's state in showing and created: show() sizes and places the inflated layout,
 * adds the view to the decor view, registers a back-press callback and, if hostLifecycle is set, a
 * host observer, then moves its own lifecycle to resumed. dismiss() removes the view and the
 * callback and moves the lifecycle to stopped. Both finish before they return: onShow, onDismiss
 * and any dismissWith runnable are called at once, whereas XPopup calls them only after its show
 * or dismiss animation ends.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    protected View popupImplView;
    private LifecycleRegistry lifecycleRegistry;
    private boolean created;
    private boolean showing;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private Lifecycle observedHost;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        if (context != null && getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false);
            popupImplView.setClickable(true);
            addView(popupImplView);
        }
        setOnClickListener(v -> {
            if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    public int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    /** Runs once, on the first show, after the layout is in place. */
    public void onCreate() {
    }

    public int getPopupWidth() {
        return 0;
    }

    public int getPopupHeight() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** Gravity of the popup's layout inside the window. */
    protected int getPopupGravity() {
        return android.view.Gravity.CENTER;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        if (popupImplView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) popupImplView.getLayoutParams();
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            lp.gravity = getPopupGravity();
            popupImplView.setLayoutParams(lp);
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : 0x7F000000);
        setClickable(true);
        if (!created) {
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.hostLifecycle != null && observedHost != popupInfo.hostLifecycle) {
            observedHost = popupInfo.hostLifecycle;
            observedHost.addObserver(hostObserver);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable runnable = dismissWithRunnable;
        dismissWithRunnable = null;
        if (runnable != null) runnable.run();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void destroy() {
        if (observedHost != null) {
            observedHost.removeObserver(hostObserver);
            observedHost = null;
        }
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED
                && lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = getMaxHeight();
        if (popupImplView != null && maxHeight > 0 && popupImplView.getMeasuredHeight() > maxHeight) {
            popupImplView.measure(MeasureSpec.makeMeasureSpec(popupImplView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }
}
