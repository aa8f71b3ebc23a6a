package com.ralvifen.ji.bean

/**
 * Immutable payment request fields with the timestamp as text; package is backquoted because it is
 * a Kotlin keyword.
 */
data class WxPayRequest(
    val appid: String,
    val partnerid: String,
    val `package`: String,
    val prepay_id: String,
    val noncestr: String,
    val timestamp: String,
    val miniuser:String,
    val minipath:String,
    val sign: String
)
