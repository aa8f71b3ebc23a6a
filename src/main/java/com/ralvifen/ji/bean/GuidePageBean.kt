/*
 * Mutable holder for a status code, a message and a nullable list of key/value guide entries, with
 * fields defaulting to zero or null.
 */
package com.ralvifen.ji.bean

class GuidePageBean {
    /**
     * status_code : 0
     * message : 首次引导页面配置成功
     * data : [{"key":"text","value":1},{"key":"digitalMan","value":2},{"key":"singAndDance","value":3}]
     */
    var status_code = 0
    var message: String? = null
    var data: List<DataBean>? = null

    class DataBean {
        /**
         * key : text
         * value : 1
         */
        var key: String? = null
        var value = 0
    }
}
