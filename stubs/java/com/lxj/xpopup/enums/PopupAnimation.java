/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the ways a popup enters the screen.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromTop,
    TranslateFromBottom
}
