/*
 * Response whose payload is a single text string, alongside the status code and message.
 */
package com.ralvifen.ji.bean

class VoiceTextBean {
    var data: String? = null
    var message: String? = null
    var status_code: Int = 0
}
