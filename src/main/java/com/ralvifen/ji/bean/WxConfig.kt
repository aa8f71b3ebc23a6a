package com.ralvifen.ji.bean

/**
 * Immutable set of payment signing fields, with the timestamp held as text.
 */
data class WxConfig(
    val appid: String,
    val partnerid: String,
    val pack: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
