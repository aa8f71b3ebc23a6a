/*
 * Declares the start of an Alipay app payment from an Activity using a VoiceTextBean.
 */
package com.ralvifen.ji.inter.service

import android.app.Activity
import com.ralvifen.ji.bean.VoiceTextBean

interface IAlipayManager {
    fun payReq(activity: Activity, pay: VoiceTextBean)
}
