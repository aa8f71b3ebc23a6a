/*
 * Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), a vendor SDK no registry serves: hands out the one
 * CloudPushService of the process (see CloudPushService: a plain stand-in, no push server).
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService cloudPushService = new CloudPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return cloudPushService;
    }
}
