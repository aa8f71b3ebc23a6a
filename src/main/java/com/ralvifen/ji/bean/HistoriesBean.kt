/*
 * Parcelable pairing of content text with a nullable list of named history entries.
 */
package com.ralvifen.ji.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoriesBean(
    val content: String,
    val list: MutableList<HistoriesDataBean>?
): Parcelable
