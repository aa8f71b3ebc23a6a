/*
 * Adapter for a bottom navigation bar that tracks one selected index and redraws items to
 * highlight it. Taps on each item's rl_nav view reach the child-click listener set in init, which
 * either selects at once when no listener is set or asks OnNavigationListener and selects only on
 * a true result. convert sizes each item to a quarter of the screen width and marks the icon and
 * title selected when the item's position matches selectedPosition. setSelectedPosition changes
 * the selection without consulting the listener.
 */
package com.ralvifen.ji.widget

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.data.MenuItem
import com.ralvifen.library_base.utils.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @包名 com.ralvifen.ji.widget
 * @类描述 首页底部导航栏适配器
 */
class NavigationAdapter : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_bottom_nav) {

    /**
     * 当前选中的位置
     */
    private var selectedPosition = 0

    /**
     * 选择监听
     */
    private var listener: OnNavigationListener? = null

    init {
        // Child clicks are delivered only for ids registered here, so item_bottom_nav must contain
        // rl_nav.
        addChildClickViewIds(R.id.rl_nav)

        setOnItemChildClickListener { _, _, position ->
            if (selectedPosition == position) {
                return@setOnItemChildClickListener
            }
            if (listener == null) {
                selectedPosition = position
                // A full rebind updates both the previously selected item and the newly selected
                // one.
                notifyDataSetChanged()
            } else {
                val result = listener?.onNavigationItemSelected(position)
                // Any result other than true leaves the selection unchanged, which lets the host
                // decline a switch.
                if (result == true) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * There is no range check; a position outside the list leaves no item highlighted.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, menuItem: MenuItem) {
        // The width ignores the item count, so a 1080px screen gives each item 270px whether there
        // are three items or five.
        val width = SizeUtils.screenWidth / 4
        holder.getView<RelativeLayout>(R.id.rl_nav).apply {
            layoutParams.width = width
        }
        val position = holder.layoutPosition
        // Only itemType 0 is bound here; other types get the width but keep their layout's default
        // icon and text.
        when (menuItem.itemType) {
            // 普通按钮
            0 -> {
                // 图标
                holder.getView<ImageView>(R.id.iv_icon).apply {
                    setImageDrawable(menuItem.drawable)
                }
                // 标题
                holder.getView<TextView>(R.id.tv_title).apply {
                    text = menuItem.text
                    // 判断是否选择，并对文本和图标进行着色
                    val isSelected = selectedPosition == position
                    // Sets the view's selected state, which state-list resources can use to change
                    // appearance.
                    setSelected(isSelected)
                    // 设置图标选中或者未选中
                    holder.getView<ImageView>(R.id.iv_icon).isSelected = isSelected
                }
            }
        }
    }

    interface OnNavigationListener {

        /**
         * 当项目被选择时调用
         */
        fun onNavigationItemSelected(position: Int): Boolean
    }
}
