/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: a popup shown in the middle of the screen,
 * at most 80% of the screen wide unless the subclass says otherwise.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
