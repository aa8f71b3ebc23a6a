package com.ralvifen.ji.bean

class MakeRecordingBean {
    /**
     * status_code : 0
     * message : string
     * data : {"id":1,"alias":"string","voice_url":"string","duration":0,"is_train":true,"create_time":"string"}
     */
    var status_code = 0
    var message: String? = null
    var data: DataBean? = null

    class DataBean {
        /**
         * id : 1
         * alias : string
         * voice_url : string
         * duration : 0
         * is_train : true
         * create_time : string
         */
        var id = 0
        var alias: String? = null
        var voice_url: String? = null
        /**
         * Int defaulting to 0; the unit is not stated.
         */
        var duration = 0
        /**
         * Defaults to false when the value is absent.
         */
        var isIs_train = false
        /**
         * Kept as a raw String and never parsed here.
         */
        var create_time: String? = null
    }
}
