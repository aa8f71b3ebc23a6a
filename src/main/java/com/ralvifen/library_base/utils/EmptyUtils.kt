package com.ralvifen.library_base.utils

/**
 * Emptiness check for input text.
 */
object EmptyUtils {
    fun isEmpty(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }
}
