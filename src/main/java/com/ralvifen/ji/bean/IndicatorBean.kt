/*
 * Data class pairing an online status string with an integer id; both fields can be reassigned.
 */
package com.ralvifen.ji.bean

data class IndicatorBean(var online_status: String, var id: Int)
