/*
 * Immutable payment result; every property is non-null with no default, so each must be passed on
 * construction.
 */
package com.ralvifen.ji.bean

data class PayBean(
    val order: Order,
    val codeUrl:String,
    val wxConfig: WxConfig,
    val wxAppPayResult: WxPayRequest,
    val prepayId: String,
    val appPayRequest: AppPayRequest,
    val aliAppPayResult: String,
    val url: String
) {
    data class AppPayRequest(
        val miniuser: String,
        val `package`: String,
        val minipath: String,
        val appid: String,
        val sign: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        val msgType: String,
        val qrCode: String,
        val appScheme: String
    )
}
