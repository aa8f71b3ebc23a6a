/*
 * Draws one page indicator per IndicatorBean. It shows the selected view lina_select when id is 0
 * and the default view lin_default for any other id, so an entry is highlighted by giving it id 0.
 */
package com.ralvifen.ji.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.ji.R
import com.ralvifen.ji.bean.IndicatorBean
import com.chad.library.adapter.base.BaseQuickAdapter

class PhotoIndicatorAdapter(data: MutableList<IndicatorBean>?) :
    BaseQuickAdapter<IndicatorBean, BaseViewHolder>(R.layout.item_indicator_photo, data) {
    override fun convert(holder: BaseViewHolder, item: IndicatorBean) {
        val lin_default = holder.getView<View>(R.id.lin_default)
        val lina_select = holder.getView<View>(R.id.lina_select)

        if(item.id==0){
            lina_select.visibility= View.VISIBLE
            lin_default.visibility= View.GONE

        }else{
            lina_select.visibility= View.GONE
            lin_default.visibility= View.VISIBLE
        }
    }
}
