/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not served by any registry: a built request. execute(callback) sends
 * it on OkHttpUtils' client in the background; the callback parses the reply there and gets the result, or the error
 * (no connection, a status outside 2xx, a failed parse), on the main thread.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final int id = 0;
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        IOException e = new IOException("request failed, response code: " + reply.code());
                        mainHandler.post(() -> callback.onError(call, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(reply, id);
                    mainHandler.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
