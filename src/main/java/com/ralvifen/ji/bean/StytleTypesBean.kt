/*
 * Mutable response whose data is a list of id-name pairs.
 */
package com.ralvifen.ji.bean

class StytleTypesBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var id = 0
        var name: String? = null
    }
}
