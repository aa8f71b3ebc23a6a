/*
 * Models a response holding a list of banner entries, each with a description, a clickable flag,
 * an order, a url and an optional nested style model.
 */
package com.ralvifen.ji.bean

class BannerBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var desc: String? = null
        var isClickable = false
        var order = 0
        var url: String? = null
        var base_style_model: BaseStyleModelBean? = null

        /**
         * Carries the same field set as DetailGenerationBean.DataBean, so one banner can hold a
         * full style entry.
         */
        class BaseStyleModelBean {
            var id = 0
            var style_type: String? = null
            var style_url: String? = null
            var description: String? = null
            var style_name: String? = null
            var image_weight = 0.0
            var style_weight = 0.0
            var isIs_free = false
            var isNeed_unlock //是否需要解锁
                    = false
            var isIs_favorited = false
            var label_status: String? = null
            var price = 0
        }
    }
}
