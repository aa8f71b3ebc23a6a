/*
 * Response holder with a status code, a message and a list of styles, each with an id, a URL, a
 * name and a price kept as text.
 */
package com.ralvifen.ji.bean

class UnlockCloneBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code: Int = 0

    class DataBean {
        var id: Int = 0
        var style_url: String? = null
        var style_name: String? = null
        var price: String? = null
    }
}
