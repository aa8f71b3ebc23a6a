/*
 * Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), a vendor SDK no registry serves. A plain stand-in with
 * no push server: register() registers this device locally and answers onSuccess with a device id made on this device,
 * as a registration would; turnOnPushChannel and bindAccount answer onSuccess once the device is registered (bindAccount
 * also needs an account), onFailed before. No message ever arrives. requestNotificationPermission reports Android's own
 * notification setting (NotificationManagerCompat.areNotificationsEnabled). Answers come on the main thread.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;

public class CloudPushService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String deviceId;

    public void register(Context context, CommonCallback callback) {
        mainHandler.post(() -> {
            if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
            callback.onSuccess(deviceId);
        });
    }

    public void turnOnPushChannel(CommonCallback callback) {
        mainHandler.post(() -> {
            if (deviceId == null) callback.onFailed("DEVICE_NOT_REGISTERED", "register the device first");
            else callback.onSuccess(deviceId);
        });
    }

    public void bindAccount(String account, CommonCallback callback) {
        mainHandler.post(() -> {
            if (deviceId == null) callback.onFailed("DEVICE_NOT_REGISTERED", "register the device first");
            else if (TextUtils.isEmpty(account)) callback.onFailed("ACCOUNT_EMPTY", "the account is empty");
            else callback.onSuccess(account);
        });
    }

    public void requestNotificationPermission(Activity activity, int requestCode, IPushPermissionCallback callback) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) callback.onPushPermissionGranted();
        else callback.onPushPermissionForbidden();
    }
}
