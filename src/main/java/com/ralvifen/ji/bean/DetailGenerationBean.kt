/*
 * Models a response listing style entries with type, url, name, description, two weights, free,
 * unlock and favorite flags, a label_status string and an integer price.
 */
package com.ralvifen.ji.bean

class DetailGenerationBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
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
