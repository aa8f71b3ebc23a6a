/*
 * Mutable response with a boolean flag and a list of estimate entries holding only strings.
 */
package com.ralvifen.ji.bean

class RemainTimeBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        /**
         * Because the name starts with is, Kotlin keeps isHas_generating as the getter name.
         */
        var isHas_generating = false
        var estimate_list: List<EstimateListBean>? = null

        class EstimateListBean {
            var estimate: String? = null
            var id: String? = null
            var type: String? = null
        }
    }
}
