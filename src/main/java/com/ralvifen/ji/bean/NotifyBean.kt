/*
 * Models a notification response telling whether there is news, its type and count, and a list of
 * entries, each with type, id, status, time span, alias and completion and notified flags.
 */
package com.ralvifen.ji.bean

class NotifyBean {
    var data: DataBean? = null
    var status_code = 0
    var message: String? = null

    class DataBean {
        var isHas_news = false
        var news_type: String? = null
        var news_count = 0
        var news_list: List<NewsListBean>? = null

        class NewsListBean {
            var type: String? = null
            var id: String? = null
            var status: String? = null
            var start_time: String? = null
            /**
             * Typed Any, unlike start_time, so it takes a value of any type.
             */
            var end_time: Any? = null
            var isIs_complete = false
            var isIs_notified = false
            var alias: String? = null
        }
    }
}
