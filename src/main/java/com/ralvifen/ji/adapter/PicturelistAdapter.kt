/*
 * Binds each generated image set into pictureliat_image_item: the first picture's thumbnail, the
 * set's name, an estimate label, a blur overlay driven by status, and a selection frame driven by
 * the first picture's status. Visibility is set in every branch, so a recycled row does not keep
 * another item's overlay or frame.
 */
package com.ralvifen.ji.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.PicturelistBean
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import imageloader.ImageLoader2
import net.center.blurview.ShapeBlurView

class PicturelistAdapter :
    BaseQuickAdapter<PicturelistBean.DataBean.ImgArrBean, BaseViewHolder>(R.layout.pictureliat_image_item) {
    override fun convert(holder: BaseViewHolder, item: PicturelistBean.DataBean.ImgArrBean) {
        val iv_kaijia = holder.getView<ImageView>(R.id.iv_kaijia)
        // pic_url is asserted non-null, so a null pictures list or URL throws, and an empty list
        // fails at get(0).
        ImageLoader2.getInstance().load(
            context,
            item.pictures?.get(0)?.pic_url!!,
            GlideRoundTransform(context, 12),
            iv_kaijia
        )
        val tv_status = holder.getView<TextView>(R.id.tv_status)

        if (item.name == null || item.name!!.isBlank()) {
            tv_status.text = item.name
        } else {
            tv_status.text = item.name
        }

        // The blur overlay, its label and the estimate are shown or hidden together by the status
        // check below.
        val shape_blur = holder.getView<ShapeBlurView>(R.id.shape_blur)
        val text_pixa = holder.getView<TextView>(R.id.text_pixa)
        val tv_estimate = holder.getView<TextView>(R.id.tv_estimate)
        // A missing or blank estimate falls back to a fixed duration text.
        if (item.estimate == null || item.estimate!!.isBlank()) {
            tv_estimate.text= "4分49秒"
        }else{
            tv_estimate.text= item.estimate
        }

        // status is compared as a string. "1" and "failed" both show the blur overlay with label
        // and estimate, each setting its own label text. Any other value hides all three.
        if (item.status == "1") {
            shape_blur.visibility = View.VISIBLE
            text_pixa.setText(R.string.training)

            tv_estimate.visibility = View.VISIBLE
            text_pixa.visibility = View.VISIBLE

        } else if (item.status == "failed") {
            shape_blur.visibility = View.VISIBLE
            text_pixa.visibility = View.VISIBLE
            text_pixa.text = "训练失败"
            tv_estimate.visibility = View.VISIBLE
        } else {
            shape_blur.visibility = View.GONE
            text_pixa.visibility = View.GONE
            tv_estimate.visibility = View.GONE
        }

        val iv_backface = holder.getView<ImageView>(R.id.iv_backface)
        val rela_image = holder.getView<RelativeLayout>(R.id.rela_image)


        // Only a first picture with status 1 shows iv_backface and the selected background; any
        // other value shows the unselected background.
        if (item.pictures!![0].status == 1) {
            iv_backface.visibility = View.VISIBLE
            rela_image.setBackgroundResource(R.drawable.bg_image_select)
        } else {
            iv_backface.visibility = View.GONE
            rela_image.setBackgroundResource(R.drawable.bg_image_noselect)
        }

    }
}
