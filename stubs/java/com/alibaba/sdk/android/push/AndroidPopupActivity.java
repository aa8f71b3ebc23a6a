/*
 * Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), a vendor SDK no registry serves: the activity a tapped
 * system notification opens. It reads the notification from its intent (string extras "title" and "summary"; every other
 * string extra goes into the extras map) and hands it to onSysNoticeOpened; an intent without title and summary goes to
 * onNotPushData, one whose extras cannot be read to onParseFailed.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title;
        String summary;
        Map<String, String> extraMap = new HashMap<>();
        try {
            Bundle extras = intent == null ? null : intent.getExtras();
            title = extras == null ? null : extras.getString("title");
            summary = extras == null ? null : extras.getString("summary");
            if (extras != null) {
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    if (value != null && !key.equals("title") && !key.equals("summary")) extraMap.put(key, value);
                }
            }
        } catch (RuntimeException e) {
            onParseFailed(intent);
            return;
        }
        if (title == null && summary == null) onNotPushData(intent);
        else onSysNoticeOpened(title, summary, extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    protected void onNotPushData(Intent intent) {
    }

    protected void onParseFailed(Intent intent) {
    }
}
