/*
 * Shows image URL strings with rounding and, like GenerateAvatarAdapter, covers each one with a
 * blur view while the shared type is 0. setChatStatus updates that type and rebinds all rows, and
 * convert attaches no click handler to the image.
 */
package com.ralvifen.ji.adapter.home

import imageloader.ImageLoader
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import net.center.blurview.ShapeBlurView

class GenerateAvatarAdapter2 :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_generate_avatar) {

    var itemClickListener: OnItemClickListener? = null
    private var type: Int = 0 // 0：显示模糊遮罩，其他：隐藏
    /**
     * For example, setChatStatus(1) hides the blur on every bound row once the full refresh runs,
     * and setChatStatus(0) shows it again.
     */
    fun setChatStatus(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.img_generate_avatar)
        ImageLoader.getInstance().load(
            context,
            item.toString(),
            GlideRoundTransform(context, 12),
            img
        )
        val blurView = holder.getView<ShapeBlurView>(R.id.img_generate_avatar_blur)
        if (type == 0) {
            blurView.visibility = View.VISIBLE
        } else {
            blurView.visibility = View.GONE
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, type: Int, name: String)
    }
}
