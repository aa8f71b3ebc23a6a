/*
 * Binds HomeBean.DataBean items to home-list rows that show a price, a free label, a style name
 * passed through StringUtils.format and a rounded style image. label_status picks the label:
 * limited_free shows the label with the price struck through, free shows the label and hides the
 * price, and an empty string hides the label.
 */
package com.ralvifen.ji.adapter.home

import imageloader.ImageLoader
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.HomeBean
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeAdapter :
    BaseQuickAdapter<HomeBean.DataBean, BaseViewHolder>(R.layout.item_home) {
    override fun convert(holder: BaseViewHolder, item: HomeBean.DataBean) {
        val tvRmb = holder.getView<TextView>(R.id.tv_money)
        val tvFree = holder.getView<TextView>(R.id.tv_free)
        val llFree = holder.getView<RelativeLayout>(R.id.ll_free)
        // The price is shown through toString, so a price of 0 displays as "0".
        tvRmb.text=item.price.toString()
        //限免‘limited_free’/''/免费‘free’
        if (item.label_status == "limited_free") {
            llFree.visibility = View.VISIBLE
            tvFree.text = "限免"
            tvRmb.visibility=View.VISIBLE
            tvRmb.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else if (item.label_status == "free") {
            llFree.visibility = View.VISIBLE
            tvFree.text = "免费"
            tvRmb.visibility=View.GONE
        } else if (item.label_status == "") {
            llFree.visibility = View.GONE
        }
        val txt = holder.getView<TextView>(R.id.txt_home)
        // style_name here and style_url below are asserted non-null, so an item missing either one
        // throws during binding.
        txt.text= StringUtils.format(item.style_name!!)
        val img = holder.getView<ImageView>(R.id.img_generate_avatar)
        ImageLoader.getInstance().load(
            context,
            item.style_url!!,
            GlideRoundTransform(context, 12),
            img
        )
    }
}
