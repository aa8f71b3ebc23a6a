/*
 * Models a response whose data holds an integer version, a url and text.
 */
package com.ralvifen.ji.bean

class AppVersionBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var version = 0
        var url: String? = null
        var text: String? = null
    }
}
