/*
 * Mutable response carrying one DataBean with three nullable strings: details, models_name and
 * status.
 */
package com.ralvifen.ji.bean

class StatesBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var details: String? = null
        var models_name: String? = null
        var status: String? = null
    }
}
