package com.ralvifen.library_base.ext

import com.google.gson.JsonParseException
import com.ralvifen.library_base.BaseApp
import com.ralvifen.ji.R

import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException

/**
 * Maps known network and parsing failures to localized resource text; any other throwable shows
 * its own message.
 */
val Throwable.showCustomMsg: String get() {
    return if (this is HttpException) {
        BaseApp.appContext.getString(R.string.text_service_error)
    } else if (this is UnknownHostException) {
        BaseApp.appContext.getString(R.string.text_net_unavailable)
    } else if (this is SocketTimeoutException) {
        BaseApp.appContext.getString(R.string.text_net_timeout)
    } else if (this is JsonParseException || this is ParseException
            || this is JSONException
    ) {
        // The connection worked but the server's data could not be read, so this is a server error.
        BaseApp.appContext.getString(R.string.text_service_error)
    } else if (this is ProtocolException) {
        BaseApp.appContext.getString(R.string.text_net_protocol)
    } else {
        // A null message yields the literal text "null", never an empty string.
        message.toString()
    }
}

/** The same text, called as a plain function. */
@JvmName("showCustomMsgOf")
fun getShowCustomMsg(e: Throwable): String = e.showCustomMsg
