/*
 * Shows generated images from DetailsBean items, each loaded from its pic_url with rounding and
 * covered by a blur view while the adapter-wide type is 0. setChatStatus changes that type and
 * rebinds every row, and a tap on an image tells itemClickListener whether its blur was showing at
 * the time of the tap.
 */
package com.ralvifen.ji.adapter.home

import imageloader.ImageLoader
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.MonitorgenerateBean
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import net.center.blurview.ShapeBlurView

class GenerateAvatarAdapter :
    BaseQuickAdapter<MonitorgenerateBean.DataBean.DetailsBean, BaseViewHolder>(R.layout.item_generate_avatar) {

    var itemClickListener: OnItemClickListener? = null
    private var type: Int = 0 // 0：显示模糊遮罩，其他：隐藏
    /**
     * Any value other than 0 hides the blur on all rows; notifyDataSetChanged makes rows that are
     * already bound pick up the new value.
     */
    fun setChatStatus(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MonitorgenerateBean.DataBean.DetailsBean) {
        val img = holder.getView<ImageView>(R.id.img_generate_avatar)
        // pic_url is asserted non-null here and again in the click handler, so an item without it
        // throws while binding.
        ImageLoader.getInstance().load(
            context,
            item.pic_url!!,
            GlideRoundTransform(context, 12),
            img
        )
        val blurView = holder.getView<ShapeBlurView>(R.id.img_generate_avatar_blur)
        if (type == 0) {
            blurView.visibility = View.VISIBLE
        } else {
            blurView.visibility = View.GONE
        }
        img.setOnClickListener {
            // 判断图片是否模糊
            if (blurView.visibility == View.VISIBLE) {
                itemClickListener?.onItemClick(holder.position, 1, item.pic_url!!)
            } else if (blurView.visibility == View.GONE) {
                itemClickListener?.onItemClick(holder.position, 2, item.pic_url!!)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, type: Int, name: String)//type 1：模糊 2：未模糊
    }
}
