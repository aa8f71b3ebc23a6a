/*
 * Binds a list of image URL strings to rows where the first row always shows a fixed add icon and
 * every later row loads its URL with rounding. Row position alone decides the icon and the
 * overlay, so the string at index 0 is never loaded.
 */
package com.ralvifen.ji.adapter.home

import imageloader.ImageLoader
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter

class DetailGenerationAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_generation, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.img_detail_generation)
        val view = holder.getView<View>(R.id.v_detail_generation)
        if (holder.position == 0) {
            img.setImageResource(R.drawable.ic_generation_add)
        } else {
            // Setting the placeholder first keeps a recycled row from showing the previous row's
            // image while the URL loads.
            img.setImageResource(R.mipmap.icon_placeholder_square2)
            ImageLoader.getInstance()
                .load(context, item, GlideRoundTransform(context, 12), img)
        }
        // The overlay is shown from the third position on and hidden on the first two.
        if (holder.position > 1) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
