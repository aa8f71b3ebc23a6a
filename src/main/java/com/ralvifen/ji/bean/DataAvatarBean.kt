/*
 * Pairs a name with an is_file flag.
 */
package com.ralvifen.ji.bean

data class DataAvatarBean(
    val name: String,
    val is_file: Boolean
)
