/*
 * Constant web page URLs plus a pass-through String extension.
 */
package com.ralvifen.library_base.ext

/**
 * All six pages share one host and port, so moving the server means editing every constant.
 */
const val user_protocol = "http://203.0.113.10:8081/user-protocol"
const val contact_us = "http://203.0.113.10:8081/contact-us"
const val recharge_protocol = "http://203.0.113.10:8081/recharge-protocol"
const val policy = "http://203.0.113.10:8081/policy"
const val behavior_protocol = "http://203.0.113.10:8081/behavior-protocol"
const val about_us = "http://203.0.113.10:8081/about-us"

// Returns the string unchanged; the fallback is not used.
fun String.transform(def: String): String {
    return this
}
