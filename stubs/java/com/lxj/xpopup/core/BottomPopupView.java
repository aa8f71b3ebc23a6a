/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: a popup shown at the bottom of the screen,
 * sliding up from the bottom edge.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, PopupAnimation.TranslateFromBottom);
    }
}
