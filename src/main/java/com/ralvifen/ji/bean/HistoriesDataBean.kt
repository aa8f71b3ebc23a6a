/*
 * Single-name Parcelable entry, which lets HistoriesBean's list of these be parcelled.
 */
package com.ralvifen.ji.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoriesDataBean(
    val name: String
): Parcelable
