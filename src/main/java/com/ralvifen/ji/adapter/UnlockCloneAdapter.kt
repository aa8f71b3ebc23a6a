/*
 * Shows one card per clonable style, with its price, display name and a cover image with rounded
 * corners, and always hides the re-create area. The create button checks the stored "login_access"
 * value at click time and then routes either to login or to the detail screen for that style.
 */
package com.ralvifen.ji.adapter

import imageloader.ImageLoader2
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.ralvifen.ji.R
import com.ralvifen.ji.base.BaseRecyclerAdapter
import com.ralvifen.ji.base.CommonViewHolder
import com.ralvifen.ji.bean.UnlockCloneBean
import com.ralvifen.ji.manager.RouterManager
import com.ralvifen.library_base.utils.StringUtils
import com.ralvifen.library_base.widget.transform.GlideRoundTransform

class UnlockCloneAdapter(
    context: Context?,
    dataList: List<UnlockCloneBean.DataBean>?,
    layoutId: Int
) : BaseRecyclerAdapter<UnlockCloneBean.DataBean>(context, dataList, layoutId) {

    /**
     * Every field used here is forced with !!, so a null item, a null style_url or a null id
     * throws during binding or on click.
     */
    override fun bindData(holder: CommonViewHolder?, data: UnlockCloneBean.DataBean?, position: Int) {
        holder?.getView<TextView>(R.id.tv_price)?.apply {
            text = data!!.price.toString()
        }

        holder?.getView<TextView>(R.id.tv_title)?.apply {
            text = StringUtils.toDisplayName(data!!.style_name)
        }

        val ivCover = holder?.getView<ImageView>(R.id.iv_clone_cover)
        val imageLoader = ImageLoader2.getInstance()
        val picUrl = data?.style_url!!
        // The 12 sets the corner rounding for the cover image.
        val transform = GlideRoundTransform(mContext, 12)
        imageLoader.load(mContext, picUrl, transform, ivCover!!)

        // This row layout is shared with other lists, so the re-create area is hidden here for
        // every item.
        holder!!.getView<RelativeLayout>(R.id.rl_re_create).apply {
            //设置不可显示
            visibility = View.GONE
        }

        holder.getView<RelativeLayout>(R.id.rl_create).apply {
            setOnClickListener {
                // The login value is read on each click rather than at bind time, so logging in or
                // out while the list is showing takes effect without a rebind.
                val loginAccess: CharSequence? = SPStaticUtils.getString("login_access")
                if (loginAccess.isNullOrEmpty()) {
                    // An empty or missing access value counts as logged out; otherwise style_name,
                    // style_url, an empty string and the id as text are passed on.
                    RouterManager.gotoLogin("")
                } else {
                    //制作数字分身详情
                    RouterManager.gotoDetailGenerationActivity(data!!.style_name!!, data!!.style_url!!, "", data!!.id!!.toString())
                }
            }
        }
    }
}
