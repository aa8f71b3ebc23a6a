package com.ralvifen.ji.bean

class LoRasBean {

    /**
     * msg : string
     * data : ["string"]
     */
    var msg: String? = null
    /**
     * Null when absent; callers must check before iterating.
     */
    var data: List<String>? = null
}
