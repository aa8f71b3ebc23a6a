/*
 * Shows the result images of one generation job as a grid of thumbnails with rounded corners. A
 * single is_complete flag, fixed when the adapter is built, decides for every cell whether the
 * blur cover and the remaining-time text show, and whether tapping a cell reports back or only
 * shows a "制作中" toast. Completed taps go to itemCameraClickListener with the cell position and its
 * pic_url. The type value is kept but not read here.
 */
package com.ralvifen.ji.adapter.digital

import imageloader.ImageLoader2
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.base.BaseRecyclerAdapter
import com.ralvifen.ji.base.CommonViewHolder
import com.ralvifen.ji.bean.MineDigitaBean
import com.ralvifen.library_base.widget.transform.GlideRoundTransform
import net.center.blurview.ShapeBlurView

class GenerateHistory2Adapter(
    private val type: Int,
    private val is_complete: Boolean,
    context: Context?,
    dataList: List<MineDigitaBean.DataBean.GenerateResultBean>?,
    layoutId: Int
) :
    BaseRecyclerAdapter<MineDigitaBean.DataBean.GenerateResultBean>(context, dataList, layoutId) {

    /**
     * Set by the owner after construction; while it is null, taps on completed cells do nothing.
     */
    var itemCameraClickListener: OnCameraItemClickListener? = null

    /**
     * Has one callback, which gets the cell position and that cell's image URL.
     */
    interface OnCameraItemClickListener {
        //制作完成的图片被点击时回调
        fun onItemClick(position: Int, url: String)
    }

    override fun bindData(holder: CommonViewHolder?, data: MineDigitaBean.DataBean.GenerateResultBean?, position: Int) {
        val blurView = holder!!.getView<ShapeBlurView>(R.id.blur_generate_state)
        val tv_generate_desc_title = holder.getView<TextView>(R.id.tv_generate_desc_title)
        val tv_generate_desc = holder.getView<TextView>(R.id.tv_generate_desc)
        // A null or blank estimate falls back to the fixed text "4分49秒", so the label never shows
        // empty while the job is running.
        if (data?.estimate.isNullOrBlank()) {
            tv_generate_desc.text = "4分49秒"
        } else {
            tv_generate_desc.text = data!!.estimate
        }
        // Both branches set all three views, so a row shows the overlay only when the job is not
        // complete, whatever state the view had before.
        if (is_complete) {
            blurView.visibility = View.GONE
            tv_generate_desc_title.visibility = View.GONE
            tv_generate_desc.visibility = View.GONE
        } else {
            blurView.visibility = View.VISIBLE
            tv_generate_desc_title.visibility = View.VISIBLE
            tv_generate_desc.visibility = View.VISIBLE
        }
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        val imageLoader = ImageLoader2.getInstance()
        // A null pic_url throws here, before any click listener is attached.
        val picUrl = data?.pic_url!!
        val transform = GlideRoundTransform(mContext, 8)
        imageLoader.load(mContext, picUrl, transform, ivImage!!)
        //点击后判断完成才可继续下一步
        ivImage.setOnClickListener {
            // The flag is read when the tap happens. Because it is a constructor value, an adapter
            // built as incomplete stays in toast mode until a new adapter replaces it.
            if (is_complete) {
                itemCameraClickListener?.onItemClick(position, data?.pic_url!!)
            } else {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("制作中")
            }
        }
    }
}
