/*
 * Serves as the landing screen for a tapped push notification: it shows a layout, and when the
 * push SDK reports the notification opened it starts MainActivity and finishes.
 */
package com.ralvifen.ji.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.ralvifen.ji.MainActivity
import com.ralvifen.ji.R

class ThirdPushPopupActivity : AndroidPopupActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 跳板Activity
        setContentView(R.layout.activity_third_push_popup)
    }

    // 点击系统通知后打开主页
    override fun onSysNoticeOpened(title: String?, summary: String?, extraMap: Map<String, String>?) {
        Log.d(
            "MyMessageReceiver10", "Receive notification, title: $title, summary: $summary, extraMap: $extraMap"
        )
        val intent = Intent(this, MainActivity::class.java)
        // MainActivity receives an empty type and the notification title; the finish() call below
        // keeps this screen off the back stack.
        intent.putExtra("type", "")
        intent.putExtra("title", title)
        startActivity(intent)
        finish()
    }

    override fun onNotPushData(intent: Intent?) {
        super.onNotPushData(intent)
    }

    override fun onParseFailed(intent: Intent?) {
        super.onParseFailed(intent)
    }
}
