/*
 * Binds each saved style into collections_item: it sets the style name and loads style_url as a
 * thumbnail with rounded corners of 12. The price and rela_Gone areas are hidden on every bind.
 */
package com.ralvifen.ji.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.MyCollectionsBean
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import com.chad.library.adapter.base.BaseQuickAdapter
import imageloader.ImageLoader2

class MyCollectionsAdapter : BaseQuickAdapter<MyCollectionsBean.DataBean, BaseViewHolder>(R.layout.collections_item) {
    override fun convert(holder: BaseViewHolder, item: MyCollectionsBean.DataBean) {
        val tv_otherprice = holder.getView<TextView>(R.id.tv_otherprice)
        // Assigning flags replaces every existing paint flag with strike-through alone.
        tv_otherprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_otherprice.visibility= View.GONE

        val tv_name = holder.getView<TextView>(R.id.tv_name)

        // style and style_url are asserted non-null, so an entry missing either throws during
        // binding.
        tv_name.text = StringUtils.toDisplayText(item.style!!.style_name)
        val iv_kaijia = holder.getView<ImageView>(R.id.iv_kaijia)

        ImageLoader2.getInstance().load(context, item.style!!.style_url!!, GlideRoundTransform(context, 12), iv_kaijia)

        val rela_Gone= holder.getView<RelativeLayout>(R.id.rela_Gone)

       rela_Gone.visibility=View.GONE
    }
}
