/*
 * Server response wrapper; a code of 0 counts as success.
 */
package com.ralvifen.library_base.base

data class ResponseBean<T>(val data: T, val code: Int, val message: String = "") {
    val isSuccess: Boolean
        get() = code == 0
}
