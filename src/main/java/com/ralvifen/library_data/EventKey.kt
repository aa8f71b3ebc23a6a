/*
 * Holds the string keys that name two events for switching tabs.
 */
package com.ralvifen.library_data

object EventKey {
    /**
     * 切换一级tab
     */
    const val SWITCH_BOTTOM_TAB = "key_switch_bottom_tab"

    /**
     * 跳转到我的
     */
    const val MIAN_SUITCH_TAB = "mine_switch_tab"

}
