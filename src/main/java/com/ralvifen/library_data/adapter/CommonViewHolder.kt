package com.ralvifen.library_data.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 公共ViewHolder
 *
 * @property rootView 根View
 * @property commonClickListener 点击事件回调
 * @property viewSparseArray 保存子布局数组
 */
class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener,
    View.OnClickListener {
    /**
     * Kept separately from itemView and returned by getRootView.
     */
    private val rootView: View = itemView
    private var commonClickListener: onItemCommonClickListener? = null
    /**
     * Maps view IDs to views already found, so findViewById runs once per ID for each holder.
     */
    private val viewSparseArray: SparseArray<View> = SparseArray()

    /**
     * Both callbacks receive the adapter position, not a view or a data item.
     */
    interface onItemCommonClickListener {
        fun onItemClickListener(position: Int)
        fun onItemLongClickListener(position: Int)
    }

    /**
     * The whole item view forwards clicks and long clicks to this holder.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }


    /**
     * 通过ID获取View
     * @param viewId 子布局View的ID
     * @return View
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        // A miss stores the result of findViewById, so later calls with the same ID skip the
        // search.
        var view: View? = viewSparseArray[viewId]
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            viewSparseArray.put(viewId, view)
        }
        // The cast is unchecked, so asking for the wrong view type fails where the caller uses the
        // result.
        return view as T
    }

    /**
     * 设置控件可见性
     */
    fun setViewVisibility(viewId: Int, visibility: Int): CommonViewHolder {
        getView<View>(viewId).visibility = visibility
        return this
    }


    /**
     * 点击事件
     * @param viewId 控件ID
     * @param listener 点击事件监听回调
     * @return CommonViewHolder
     */
    fun setOnClickListener(viewId: Int, listener: View.OnClickListener): CommonViewHolder {
        getView<View>(viewId).setOnClickListener(listener)
        return this
    }

    /**
     * 长按事件
     * @param viewId 控件ID
     * @param listener 长按事件监听回调
     * @return CommonViewHolder
     */
    fun setOnLongClickListener(viewId: Int, listener: View.OnLongClickListener): CommonViewHolder {
        getView<View>(viewId).setOnLongClickListener(listener)
        return this
    }

    /**
     * 设置文本
     * @param viewId 控件ID
     * @param text 数据
     * @return CommonViewHolder
     */
    fun setText(viewId: Int, text: CharSequence): CommonViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    /**
     * 设置文本颜色
     * @param viewId 控件ID
     * @param textColor 颜色resId
     * @return CommonViewHolder
     */
    fun setTextColor(viewId: Int, @ColorRes textColor: Int): CommonViewHolder {
        getView<TextView>(viewId).setTextColor(ContextCompat.getColor(itemView.context, textColor))
        return this
    }

    /**
     * 设置图片
     * @param viewId 控件ID
     * @param resourceId 图片resId
     * @return CommonViewHolder
     */
    fun setImageResource(viewId: Int, resourceId: Int): CommonViewHolder {
        getView<ImageView>(viewId).setImageResource(resourceId)
        return this
    }

    /**
     * 设置背景
     * @param viewId 控件ID
     * @param resourceId 背景resId
     * @return CommonViewHolder
     */
    fun setBackResource(viewId: Int, resourceId: Int): CommonViewHolder {
        getView<View>(viewId).setBackgroundResource(resourceId)
        return this
    }

    /**
     * 获取点击事件回调
     *
     * @return commonClickListener
     */
    fun getCommonClickListener(): onItemCommonClickListener? {
        return commonClickListener
    }

    /**
     * 获取子布局ROOT对象
     */
    fun getRootView(unused: Int): View {
        return rootView
    }

    /**
     * 点击事件
     *
     * @param v 控件
     */
    override fun onClick(v: View) {
        if (commonClickListener != null) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) after removal or while an
            // update is pending.
            commonClickListener!!.onItemClickListener(adapterPosition)
        }
    }

    /**
     * 设置点击事件
     *
     * @param commonClickListener 点击事件回调
     */
    fun setCommonClickListener(commonClickListener: onItemCommonClickListener?) {
        this.commonClickListener = commonClickListener
    }

    /**
     * 长按事件
     *
     * @param v 控件
     * @return 是否消费
     */
    override fun onLongClick(v: View): Boolean {
        if (commonClickListener != null) {
            commonClickListener!!.onItemLongClickListener(adapterPosition)
        }
        // A long press with a listener is consumed, so the item's click does not also fire.
        return commonClickListener != null
    }
}
