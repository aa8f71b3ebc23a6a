/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not served by any registry: what RequestCall.execute reports to.
 * parseNetworkResponse runs in the background; onResponse and onError run on the main thread. id is the request's id
 * (always 0 here).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
