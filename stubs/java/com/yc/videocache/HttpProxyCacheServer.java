/*
 * Stand-in for YCVideoPlayer's video cache (com.yc.videocache), not served by any registry: the caching proxy is left
 * out, so getProxyUrl hands back the URL itself and the player streams it directly.
 */
package com.yc.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
