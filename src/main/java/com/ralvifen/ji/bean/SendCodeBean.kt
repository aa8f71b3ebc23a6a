/*
 * Mutable response whose data is typed Any, so any payload shape fits.
 */
package com.ralvifen.ji.bean

class SendCodeBean {
    var data: Any? = null
    var message: String? = null
    var status_code = 0
}
