/*
 * Immutable order record with ids, amounts, status, remark, invitation level and paid time;
 * equality compares all twelve fields.
 */
package com.ralvifen.ji.bean

data class Order(
    val id: String,
    val user_id: String,
    val type: String,
    val amount: Int,
    val diamond_count: Int,
    val bank_card_id: String,
    val status: String,
    val remark: String,
    val invitation_id: String,
    val invitation_level: Int,
    val paid_time:Long,
    val server_type:String
)
