/*
 * Stand-in for MMKV (com.tencent.mmkv). The served artifact's native library is built for Android devices only and
 * cannot load on this JVM host, so this plain stand-in takes its place. initialize creates and returns MMKV's root
 * folder (filesDir/mmkv); the app stores nothing in MMKV.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
