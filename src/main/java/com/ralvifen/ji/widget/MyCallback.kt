package com.ralvifen.ji.widget

import android.content.Context
import android.widget.Toast

import com.ralvifen.library_base.ext.showCustomMsg
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

/**
 * okhttputils callback of the upload requests: the reply body goes to paseData; a failed request is shown as a toast.
 */
abstract class MyCallback(val context: Context) : StringCallback() {

    abstract fun paseData(res: String?)

    override fun onResponse(response: String?, id: Int) {
        paseData(response)
    }

    override fun onError(call: Call?, e: Exception, id: Int) {
        Toast.makeText(context, e.showCustomMsg, Toast.LENGTH_SHORT).show()
    }
}
