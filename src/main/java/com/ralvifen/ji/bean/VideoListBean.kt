/*
 * Response holder for the clone-video list: a generating flag plus entries that carry URLs, an
 * estimate, a completion flag and timing fields read by the list adapter.
 */
package com.ralvifen.ji.bean

class VideoListBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code: Int = 0

    class DataBean {
        var isGenerating: Boolean = false
        var clone_video_list: List<CloneVideoListBean>? = null

        class CloneVideoListBean {
            var id: String? = null
            var create_time: String? = null
            var video_url: String? = null
            var image_url: String? = null
            /**
             * The adapter shows this as text while the video is unfinished and falls back to a
             * default when it is blank.
             */
            var estimate: String? = null
            // 视频是否合成结束
            var isIs_complete: Boolean = false
            var user: Int = 0
            var voice_model: Int = 0
            var alias: String? = null
            var end_time: String? = null
        }
    }
}
