/*
 * Declares the WeChat operations the app uses, from registration and intent handling to
 * WechatPayBean payments and install checks.
 */
package com.ralvifen.ji.inter.service

import android.content.Intent
import com.ralvifen.ji.bean.WechatPayBean

interface IWxManager {
    fun register()
    fun handleIntent(intent: Intent)
    fun payReq(pay: WechatPayBean)
    fun isWechatInstall(): Boolean
    fun openMini(pay: WechatPayBean)
    fun isWechatInit(): Boolean
    fun bind()
    fun login()
    fun initService()
}
