/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: plays a popup's entrance (fade, scale or slide from
 * the top or bottom edge). Leaving is immediate in this stand-in.
 */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupAnimator {
    private static final long DURATION = 300L;

    public View targetView;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View targetView, PopupAnimation popupAnimation) {
        this.targetView = targetView;
        this.popupAnimation = popupAnimation;
    }

    public void animateShow() {
        final View view = targetView;
        if (view == null) return;
        view.setAlpha(0f);
        // The slide distance needs the laid-out position, so the animation starts after layout.
        view.post(() -> {
            View parent = (View) view.getParent();
            if (popupAnimation == PopupAnimation.TranslateFromTop) {
                view.setTranslationY(-view.getBottom());
            } else if (popupAnimation == PopupAnimation.TranslateFromBottom && parent != null) {
                view.setTranslationY(parent.getHeight() - view.getTop());
            } else {
                view.setScaleX(0.85f);
                view.setScaleY(0.85f);
            }
            view.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        });
    }
}
