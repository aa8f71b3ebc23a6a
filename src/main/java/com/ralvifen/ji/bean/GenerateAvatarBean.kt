/*
 * Immutable result holding a message, a success flag and a nullable avatar list.
 */
package com.ralvifen.ji.bean

data class GenerateAvatarBean(
    val msg: String,
    val success: Boolean,
    val list:MutableList<DataAvatarBean>?
)
