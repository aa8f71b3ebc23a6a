/*
 * Models a response holding a status code, a message and a nested result whose status sits beside
 * a list of details, each detail carrying one picture URL.
 */
package com.ralvifen.ji.bean

class MonitorgenerateBean {
    var data: DataBean? = null
    var status_code = 0
    var message: String? = null

    /**
     * Replaces [data] with a completed result holding the given picture URLs.
     */
    fun addPicUrls(picUrls:List<String>){
        val details:MutableList<DataBean.DetailsBean> = ArrayList()
        // Details keep the input order, and an empty list still gives a completed result with no
        // details.
        for (picUrl in picUrls){
            val bean = DataBean.DetailsBean()
            bean.pic_url = picUrl
            details.add(bean)
        }
        val data = DataBean()
        data.status = "completed"
        data.details = details
        // Any earlier data is dropped whole rather than merged.
        this.data = data
    }
    class DataBean {
        var status: String? = null
        var details: List<DetailsBean>? = null

        class DetailsBean {
            var pic_url: String? = null
        }
    }
}
