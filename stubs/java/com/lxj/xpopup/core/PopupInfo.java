/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the options a popup is shown with
 * (XPopup.Builder fills them; the defaults are those of a popup built without options).
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** Null: the popup's own kind decides (centre: scale and fade, bottom: from the bottom, top: from the top). */
    public PopupAnimation popupAnimation = null;
    public boolean enableDrag = true;
    public boolean enableShowWhenAppBackground = false;
}
