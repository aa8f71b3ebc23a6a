/*
 * Models a response whose data carries a single url string.
 */
package com.ralvifen.ji.bean

class AvatarBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var url: String? = null
    }
}
