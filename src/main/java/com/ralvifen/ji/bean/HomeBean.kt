/*
 * Mutable holder for a status code, a message and a nullable list of style entries, each with id,
 * name, url, price and label fields.
 */
package com.ralvifen.ji.bean

class HomeBean {

    var status_code: Int = 0
    var message: String? = null
    var data: List<DataBean>? = null

    class DataBean  {
        /**
         * id : 1
         * style_name : 古典
         * style_url : /api/media/styles/Viola_48000_pcm16le.wav
         * price : 0
         * label_status : new
         */
        var id: Int = 0
        var style_name: String? = null
        var style_url: String? = null
        var price: Int = 0
        var label_status: String? = null
    }
}
