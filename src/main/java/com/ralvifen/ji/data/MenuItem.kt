/*
 * Holds the label, icon and badge state of one menu entry, and builds the bottom tab list for the
 * home screen from string and drawable resources read through the application context. An item is
 * built either with a resolved drawable or with two icon URL strings. The factory uses only the
 * drawable form and gives every entry item type 0.
 */
package com.ralvifen.ji.data

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.ralvifen.ji.R
import com.ralvifen.library_base.BaseApp

import java.util.ArrayList

class MenuItem {

    var text: String
    var itemType: Int
    var drawable: Drawable? = null
    private var normalUrl: String? = null
    private var selectedUrl: String? = null
    var unReadNum: Int = 0
    var showPoint: Boolean = false

    constructor(text: String, drawable: Drawable?, itemType: Int) {
        this.text = text
        this.drawable = drawable
        this.itemType = itemType
    }

    constructor(text: String, normalUrl: String?, selectedUrl: String?, itemType: Int) {
        this.text = text
        this.normalUrl = normalUrl
        this.selectedUrl = selectedUrl
        this.itemType = itemType
    }


    companion object {

        /**
         * Reads BaseApp.appContext with a non-null assertion on each use, so calling this before
         * that context is set throws. The order of the adds sets the tab order: home, dynamic,
         * message, mine.
         */
        fun getHomeBottomMenuList(): MutableList<MenuItem> {
            val menuList: MutableList<MenuItem> = ArrayList()
            var text = BaseApp.appContext!!.getString(R.string.text_home)
            var drawable = ContextCompat.getDrawable(BaseApp.appContext!!, R.drawable.tab_selector_home)
            menuList.add(MenuItem(text, drawable,0))

            text = BaseApp.appContext!!.getString(R.string.text_dynamic)
            drawable = ContextCompat.getDrawable(BaseApp.appContext!!, R.drawable.tab_selector_dynamic)
            menuList.add(MenuItem(text, drawable, 0))

            text = BaseApp.appContext!!.getString(R.string.text_message)
            drawable = ContextCompat.getDrawable(BaseApp.appContext!!, R.drawable.tab_selector_message)
            menuList.add(MenuItem(text, drawable,0))

            text = BaseApp.appContext!!.getString(R.string.text_mine)
            drawable = ContextCompat.getDrawable(BaseApp.appContext!!, R.drawable.tab_selector_mine)
            menuList.add(MenuItem(text, drawable,0))

            return menuList
        }
    }
}
