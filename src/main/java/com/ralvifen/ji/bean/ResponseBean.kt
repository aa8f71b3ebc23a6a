/*
 * Generic response envelope; success is a code of exactly zero.
 */
package com.ralvifen.ji.bean

data class ResponseBean<T>(val data: T, val code: Int, val message: String = "") {
    fun isSuccess() = code == 0
}
