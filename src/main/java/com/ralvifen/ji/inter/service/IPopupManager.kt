/*
 * Declares showing an exit-confirmation popup on a given Context, which PopupManager implements.
 */
package com.ralvifen.ji.inter.service

import android.content.Context

interface IPopupManager {
    fun showExitPopup(context: Context)
}
