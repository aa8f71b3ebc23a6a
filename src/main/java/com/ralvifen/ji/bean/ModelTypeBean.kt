package com.ralvifen.ji.bean

class ModelTypeBean {
    /**
     * success : true
     * msg : string
     * output : {"msg":"string","data":[{"name":"string","data":"string","is_file":true}]}
     */
    @get:JvmName("isSuccess")
    var success = false
    var msg: String? = null
    var output: OutputBean? = null

    class OutputBean {
        /**
         * msg : string
         * data : [{"name":"string","data":"string","is_file":true}]
         */
        var msg: String? = null
        var data: List<DataBean>? = null

        class DataBean {
            /**
             * name : string
             * data : string
             * is_file : true
             */
            var name: String? = null
            /**
             * Typed Any? because no fixed type is declared; callers must check or cast.
             */
            var data: Any? = null
            var isIs_file = false
        }
    }
}
