/*
 * Models a response listing voice entries, each with duration, creation time, training flag and
 * status, alias, voice url, type and id.
 */
package com.ralvifen.ji.bean

class ChooseSoundAvatarBean {
    var data: List<DataBean>? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var duration = 0
        var create_time: String? = null
        var isIs_train = false
        var train_status = 0
        var alias: String? = null
        var voice_url: String? = null
        var type = 0
        var id = 0
    }
}
