package com.ralvifen.library_data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单基类适配器
 *
 * @property context 上下文
 * @property dataList 数据集合
 * @property layoutId 布局VIEW的ID
 */
abstract class BaseRecyclerAdapter<T>(private val context: Context, private val dataList: MutableList<T>, private val layoutId: Int) :
    RecyclerView.Adapter<CommonViewHolder>() {
    /**
     * Created once from the constructor context and reused for every item view.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun bindData(holder: CommonViewHolder, data: T, position: Int)


    /**
     * Every item inflates the same layoutId, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view: View = layoutInflater.inflate(layoutId, parent, false)
        return CommonViewHolder(view)
    }

    /**
     * 获取Item所占类型
     *
     * @param position Item位置
     * @return Item类型
     */
    override fun getItemViewType(position: Int): Int {
        // The default returns 0 for every position, giving a single view type.
        return super.getItemViewType(position)
    }

    /**
     * 绑定数据
     *
     * @param holder   CommonViewHolder
     * @param position 位置
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // The position indexes dataList directly, so it must lie in 0 until size.
        bindData(holder, dataList[position], position)
    }


    override fun getItemCount(): Int {
        return this.dataList.size
    }


    /**
     * 获取数据
     *
     * @return allData
     */
    fun getAllData(): MutableList<T> {
        // Returns the backing list itself; changes made through it send no notification.
        return dataList
    }


    /**
     * 设置数据
     *
     * @param dataList 数据集合
     */
    fun setAllData(dataList: MutableList<out T>) {
        // The list is cleared and refilled in place rather than replaced, so the adapter keeps
        // owning one list instance. The items are copied first, as dataList may be that instance.
        val items = dataList.toList()
        this.dataList.clear()
        this.dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 添加数据
     *
     * @param dataList 数据集合
     */
    fun addData(dataList: MutableList<out T>) {
        // The old size is taken before adding, so the range starts there: with 5 items, adding 3
        // inserts positions 5..7.
        val currentPosition = this.dataList.size
        this.dataList.addAll(dataList)
        notifyItemRangeInserted(currentPosition, dataList.size)
    }


    /**
     * 添加数据
     *
     * @param data 数据实体
     */
    fun addtoLast(data: T) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }


    /**
     * 移除数据
     *
     * @param position 数据位置
     */
    fun removeData(position: Int) {
        // Throws IndexOutOfBoundsException unless position is in 0 until size.
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    fun addData(data: T) {
        dataList += data
        notifyDataSetChanged()
    }

    /**
     * 清空数据集合
     */
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
