/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: screen sizes the popups size themselves by.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Width of the app's display area in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's display area in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
