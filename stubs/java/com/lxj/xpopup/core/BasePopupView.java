/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the base of every popup. A shown popup is this view
 * laid over the host activity's content (android.R.id.content), holding the popup's own layout (getImplLayoutId, inflated
 * on the first show, after which onCreate runs once) centred, at the bottom or at the top, over an optional shadow.
 * Back (the activity's OnBackPressedDispatcher, or the back key for other activities) and a touch outside the layout close
 * it when its options allow; onDestroy runs after each dismiss. show and dismiss may be called from any thread: off the
 * main thread they run on it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final int gravity;
    private final PopupAnimation defaultAnimation;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        this(context, Gravity.CENTER, PopupAnimation.ScaleAlphaFromCenter);
    }

    BasePopupView(Context context, int gravity, PopupAnimation defaultAnimation) {
        super(context);
        this.gravity = gravity;
        this.defaultAnimation = defaultAnimation;
    }

    /** The popup's own layout, inflated into this view on the first show; 0 for popups that build their views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, after the layout is inflated. */
    protected void onCreate() {
    }

    /** Runs after each dismiss. */
    protected void onDestroy() {
    }

    /** Upper bound for the layout's width in pixels; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Upper bound for the layout's height in pixels; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getChildCount() > 0 ? getChildAt(0) : null,
                popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation);
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return this;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            onCreate();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.gravity = gravity;
            child.setLayoutParams(params);
        }
        watchBack(activity);
        getPopupAnimator().animateShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDestroy();
    }

    public boolean isShow() {
        return showing;
    }

    private void watchBack(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.isDismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing && backCallback == null) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The popup is modal: it takes every touch that its layout leaves, and one released outside the layout closes it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside && !isOverLayout(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isOverLayout(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                    && event.getY() >= child.getTop() && event.getY() < child.getBottom()) return true;
        }
        return false;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, capSpec(parentWidthMeasureSpec, getMaxWidth()), widthUsed,
                capSpec(parentHeightMeasureSpec, getMaxHeight()), heightUsed);
    }

    private static int capSpec(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
