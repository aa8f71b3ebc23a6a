/*
 * Models a response listing feedback entries, each with content, creation time, status and an
 * integer user.
 */
package com.ralvifen.ji.bean

class FeedbackListBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var content: String? = null
        var create_time: String? = null
        var status: String? = null
        var user = 0
    }
}
