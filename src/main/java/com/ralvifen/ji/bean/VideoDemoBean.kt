/*
 * Response holder with a status code, a message and a single video URL plus its image URL.
 */
package com.ralvifen.ji.bean

class VideoDemoBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code: Int = 0

    class DataBean {
        var video_url: String? = null
        var image_url: String? = null
    }
}
