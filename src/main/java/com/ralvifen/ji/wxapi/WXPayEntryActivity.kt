/*
 * Activity that hands the intent it was launched with to the IWxManager from WechatManager.get()
 * and finishes straight away, showing no screen of its own.
 */
package com.ralvifen.ji.wxapi

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ralvifen.ji.inter.service.IWxManager
import com.ralvifen.ji.manager.WechatManager

class WXPayEntryActivity : AppCompatActivity() {
    companion object {
    }

    private var wechatManager: IWxManager = WechatManager.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wechatManager.handleIntent(intent)
        finish()
    }

}
