/*
 * Fills each feedback row with its content, creation time and status text, and colors the status
 * by comparing it with one fixed literal.
 */
package com.ralvifen.ji.adapter

import android.content.Context
import android.widget.TextView
import com.ralvifen.ji.R
import com.ralvifen.ji.base.BaseRecyclerAdapter
import com.ralvifen.ji.base.CommonViewHolder
import com.ralvifen.ji.bean.FeedbackListBean
import com.ralvifen.library_base.utils.StringUtils

class ProblemDynamicsAdapter(
    context: Context?,
    dataList: List<FeedbackListBean.DataBean>?,
    layoutId: Int
) : BaseRecyclerAdapter<FeedbackListBean.DataBean>(context, dataList, layoutId) {

    /**
     * The item is dereferenced with !!, so a null entry in the list throws instead of leaving the
     * row blank.
     */
    override fun bindData(holder: CommonViewHolder?, data: FeedbackListBean.DataBean?, position: Int) {
        holder?.getView<TextView>(R.id.tv_dynamics_content)?.apply {
            text = data!!.content
        }

        holder?.getView<TextView>(R.id.tv_dynamics_time)?.apply {
            text = data!!.create_time
        }

        val tvStatus = holder?.getView<TextView>(R.id.tv_dynamics_status)
        tvStatus?.apply {
            text = data!!.status
        }
        // Only an exact match with this literal gets the first color; any other status, including
        // null, falls to the second color.
        if (data!!.status == "未处理") {
            tvStatus?.setTextColor(StringUtils.getColor(R.color.color_BB9B55))
        } else {
            tvStatus?.setTextColor(StringUtils.getColor(R.color.color_24A216))
        }

    }
}
