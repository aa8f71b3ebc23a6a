/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: a popup placed at the top of the screen
 * (the only place the app shows one), entering from the top edge.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, PopupAnimation.TranslateFromTop);
    }
}
