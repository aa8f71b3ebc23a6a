/*
 * Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), a vendor SDK no registry serves: the answer of
 * CloudPushService.requestNotificationPermission.
 */
package com.alibaba.sdk.android.push;

public interface IPushPermissionCallback {
    void onPushPermissionForbidden();

    void onPushPermissionGranted();
}
