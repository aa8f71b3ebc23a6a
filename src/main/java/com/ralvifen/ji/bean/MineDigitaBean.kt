/*
 * Mutable holder for a status code, a message and a nullable list of entries, each with an id, a
 * style name, a completion flag, a date and nested result pictures.
 */
package com.ralvifen.ji.bean

class MineDigitaBean {
    /**
     * status_code : 0
     * message : 获取我的数字人信息成功
     * data : [{"id":"2","style_name":"mei_2475","generate_result":[{"pic_url":"https://pic2.zhimg.com/50/v2-f779d7d5283834708dbc3b72c7efffe8_hd.jpg","estimate":"92%"}]}]
     */
    var status_code = 0
    var message: String? = null
    var data: List<DataBean>? = null

    class DataBean {
        /**
         * id : 2
         * style_name : mei_2475
         * generate_result : [{"pic_url":"https://pic2.zhimg.com/50/v2-f779d7d5283834708dbc3b72c7efffe8_hd.jpg","estimate":"92%"}]
         */
        var isIs_complete = true
        /**
         * This field and the completion flag above are missing from the sample; it stays null
         * unless set.
         */
        var generateDate: String? = null
        var id: String? = null
        var style_name: String? = null
        var generate_result: List<GenerateResultBean>? = null

        class GenerateResultBean {
            /**
             * pic_url : https://pic2.zhimg.com/50/v2-f779d7d5283834708dbc3b72c7efffe8_hd.jpg
             * estimate : 92%
             */
            var pic_url: String? = null
            /**
             * Kept as text, so a value such as 92% keeps its percent sign.
             */
            var estimate: String? = null
        }
    }
}
