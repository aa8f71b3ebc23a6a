/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry: called when the confirm button of
 * XPopup.Builder.asConfirm is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
