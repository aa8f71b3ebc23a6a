/*
 * Binds each clone-video entry to a recycler row. It loads the cover with rounded corners, shows a
 * blur overlay and a time estimate while the video is not complete, and passes taps and long
 * presses on the cover to an optional listener by position. Rows are reused, so each bind sets
 * every overlay view's visibility explicitly instead of relying on the layout's defaults.
 */
package com.ralvifen.ji.bean

import imageloader.ImageLoader2
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvifen.ji.R
import com.ralvifen.ji.base.BaseRecyclerAdapter
import com.ralvifen.ji.base.CommonViewHolder
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import net.center.blurview.ShapeBlurView

class VideoListAdapter constructor(
    context: Context?,
    dataList: List<VideoListBean.DataBean.CloneVideoListBean>?,
    layoutId: Int
) :
    BaseRecyclerAdapter<VideoListBean.DataBean.CloneVideoListBean>(context, dataList, layoutId) {
    /**
     * This is optional; while it is null, taps and long presses on a row do nothing.
     */
    var itemClickListener: OnItemClickListener? = null
    override fun bindData(
        holder: CommonViewHolder?,
        data: VideoListBean.DataBean.CloneVideoListBean?,
        position: Int
    ) {
        val ivCover = holder?.getView(R.id.iv_cover) as ImageView
        // A null image_url (a video still being made) is handed to the loader, which leaves the
        // cover empty.
        ImageLoader2.getInstance().loadImage(mContext, data?.image_url, GlideRoundTransform(mContext, 12), ivCover)
        val rl_making = holder?.getView(R.id.rl_making) as RelativeLayout
        rl_making.visibility = View.GONE
        val bv_making = holder?.getView(R.id.bv_making) as ShapeBlurView
        val tv_making1 = holder?.getView(R.id.tv_making1) as TextView
        val tv_making2 = holder?.getView(R.id.tv_making2) as TextView
        // A null or blank estimate, such as "" or "  ", shows the fixed default text instead.
        tv_making2.text = if (data?.estimate == null || data?.estimate!!.isBlank()) "4分49秒" else data?.estimate
        // The data argument must be non-null here, because the non-null assertion throws on a null
        // entry.
        if (data?.isIs_complete!!) {
            bv_making.visibility = View.GONE
            tv_making1.visibility = View.GONE
            tv_making2.visibility = View.GONE
        } else {
            bv_making.visibility = View.VISIBLE
            tv_making1.visibility = View.VISIBLE
            tv_making2.visibility = View.VISIBLE
        }
        val rl_cover = holder?.getView(R.id.rl_cover) as RelativeLayout
        // The position is captured when the row is bound, but the listener is read at click time,
        // so it may be assigned after binding.
        rl_cover.setOnClickListener(View.OnClickListener {
            itemClickListener?.onItemClick(position)
        })
        rl_cover.setOnLongClickListener(View.OnLongClickListener {
            itemClickListener?.onItemItemLongClick(position)
            // Returning true marks the long press as consumed, so it is not also treated as a
            // click.
            true
        })
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemItemLongClick(position: Int)
    }
}
