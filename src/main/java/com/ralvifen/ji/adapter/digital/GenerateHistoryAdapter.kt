/*
 * Lists generation jobs, one row each, with the style name and action buttons. Each row holds a
 * nested four-column grid of result images, backed by a new GenerateHistory2Adapter. Row button
 * taps go to the outer itemCameraClickListener by row position. Taps on finished images come back
 * through onItemClick, which routes by type to a screen or to the outer listener. setChatStatus
 * pushes a new remaining-time string into the nested adapter made by the latest bind.
 */
package com.ralvifen.ji.adapter.digital

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.ji.R
import com.ralvifen.ji.base.BaseRecyclerAdapter
import com.ralvifen.ji.base.CommonViewHolder
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.library_base.utils.DensityUtils
import com.ralvifen.library_base.utils.StringUtils

/**
 * Acts as the click listener for every nested grid it creates, so image taps from all rows arrive
 * in one onItemClick.
 */
class GenerateHistoryAdapter(
    private val type: Int,
    context: Context?,
    dataList: List<MineDigitaBean.DataBean?>?,
    layoutId: Int
) :
    BaseRecyclerAdapter<MineDigitaBean.DataBean>(context, dataList, layoutId),
    GenerateHistory2Adapter.OnCameraItemClickListener {

    var stringsList: MutableList<MineDigitaBean.DataBean.GenerateResultBean> = arrayListOf()

    /**
     * Receives the row-level actions; while it is null, those taps are ignored.
     */
    var itemCameraClickListener: OnCameraItemClickListener? = null

    /**
     * Overwritten on every bind, so it always points at the grid adapter of the row bound most
     * recently.
     */
    var generateHistory2Adapter: GenerateHistory2Adapter? = null

    /**
     * onItemClick and onUploadVideo take the outer row position; onItemfinishClick gets an image
     * URL and is used only when type is 2.
     */
    interface OnCameraItemClickListener {
        fun onItemClick(position: Int)

        fun onUploadVideo(position: Int)

        fun onItemfinishClick(pic_url: String)
    }

    /**
     * Row views are rebuilt from scratch on each bind, including a new nested adapter, and data is
     * forced non-null.
     */
    override fun bindData(holder: CommonViewHolder?, data: MineDigitaBean.DataBean?, position: Int) {
        val rv_generate_history_item = holder?.getView<RecyclerView>(R.id.rv_generate_history_item)

        holder?.getView<TextView>(R.id.tv_generate_title)?.apply {
            text = StringUtils.toDisplayName(data!!.style_name)
        }

        holder?.getView<LinearLayout>(R.id.ll_re_upload_audio)?.apply {
            setOnClickListener {
                itemCameraClickListener?.onUploadVideo(position)
            }
        }

        holder?.getView<RelativeLayout>(R.id.rl_create)?.apply {
            setOnClickListener {
                itemCameraClickListener?.onItemClick(position)
            }
        }
        //仅类型0显示重新上传和拟合速度
        if (type != 0) {
            // These views are only hidden for other types and are never set visible again here, so
            // type 0 keeps the layout's default visibility.
            holder?.getView<LinearLayout>(R.id.ll_re_upload_audio)!!.apply {
                visibility = View.GONE
            }
            holder?.getView<TextView>(R.id.tv_fitting_speed)!!.apply {
                //设置不可显示
                visibility = View.GONE
            }
        }

        val isComplete = data!!.isIs_complete
        val generateResult = data.generate_result
        // The nested adapter gets this row's completion flag and result list, so completion state
        // is fixed per grid until the row is bound again.
        generateHistory2Adapter = GenerateHistory2Adapter(
            type,
            isComplete,
            mContext,
            generateResult,
            R.layout.item_grid_image
        )
        // Four columns, so positions 0 to 3 make the first grid row.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        rv_generate_history_item?.layoutManager = gridLayoutManager
        // Removing before adding keeps the shared decoration from being attached twice when the
        // same RecyclerView is bound again, which would double its insets.
        rv_generate_history_item?.removeItemDecoration(decoration)
        rv_generate_history_item?.addItemDecoration(decoration)
        rv_generate_history_item?.adapter = generateHistory2Adapter
        rv_generate_history_item?.isNestedScrollingEnabled = false
        // Without this assignment, finished-image taps would stop at the nested adapter with no
        // receiver.
        generateHistory2Adapter!!.itemCameraClickListener = this

    }

    /**
     * Only layout positions 0 to 3, the first grid row, get 6dp left and right insets with no top
     * or bottom. Later cells keep the zero offsets from the base call. For example, position 5
     * gets no spacing.
     */
    val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DensityUtils.dp2px(context, 6f)
                outRect.right = DensityUtils.dp2px(context, 6f)
                outRect.top = 0
                outRect.bottom = 0
            } else if (parent.getChildLayoutPosition(view) == 1) {
                outRect.left = DensityUtils.dp2px(context, 6f)
                outRect.right = DensityUtils.dp2px(context, 6f)
                outRect.top = 0
                outRect.bottom = 0
            } else if (parent.getChildLayoutPosition(view) == 2) {
                outRect.left = DensityUtils.dp2px(context, 6f)
                outRect.right = DensityUtils.dp2px(context, 6f)
                outRect.top = 0
                outRect.bottom = 0
            } else if (parent.getChildLayoutPosition(view) == 3) {
                outRect.left = DensityUtils.dp2px(context, 6f)
                outRect.right = DensityUtils.dp2px(context, 6f)
                outRect.top = 0
                outRect.bottom = 0
            }
        }

    }

    /**
     * type 0 opens the large-image screen, type 1 the production dynamics screen, and type 2 hands
     * the URL to the outer listener. Any other type ignores the tap.
     */
    override fun onItemClick(position: Int, url: String) {
        if (type == 0){
            RouterManager.gotoGenerateLargeBlocksActivity("",  url)
        }else if (type == 1){
            RouterManager.gotoProductionDynamicsActivity(url)
        }else if (type == 2){
            itemCameraClickListener?.onItemfinishClick(url)
        }
    }
    /**
     * position is an index into the nested grid, not the outer row. The update goes only to the
     * adapter from the latest bind.
     */
    fun setChatStatus(estimate:String, position: Int) {
        //打印日志
        Log.d("GenerateRemainTime", estimate + ":::key")
        Log.d("GenerateRemainTime", "$position:::key")
        // If no row has been bound yet, the nested adapter is null and the !! on the next line
        // throws. An out-of-range position also throws.
        val list = generateHistory2Adapter?.getAllData()
        list!![position].estimate = estimate
        // The new text appears only while that grid is not complete, because completed cells hide
        // the time label.
        generateHistory2Adapter?.notifyItemChanged(position)
    }
}
