/*
 * Response carrying app payment parameters: the app and partner ids, prepay id, package, nonce, an
 * integer timestamp and the signature.
 */
package com.ralvifen.ji.bean

class WechatPayBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code: Int = 0

    class DataBean {
        var appid: String? = null
        var partnerid: String? = null
        var prepay_id: String? = null
        /**
         * The name is backquoted because package is a Kotlin keyword.
         */
        var `package`: String? = null
        var noncestr: String? = null
        var timestamp: Int = 0
        var sign: String? = null
    }
}
