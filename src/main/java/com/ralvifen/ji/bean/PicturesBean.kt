/*
 * Mutable response with a phone and a urls object whose single list field Gson binds by an
 * explicit key.
 */
package com.ralvifen.ji.bean

import com.google.gson.annotations.SerializedName

class PicturesBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var phone: String? = null
        var urls: UrlsBean? = null

        class UrlsBean {
            /**
             * Any other key leaves this list null.
             */
            @SerializedName("1702351139")
            var `_$1702351139`: List<String>? = null
        }
    }
}
