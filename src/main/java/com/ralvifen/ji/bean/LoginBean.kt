package com.ralvifen.ji.bean

class LoginBean {

    /**
     * status_code : 0
     * message : 登陆成功
     * data : {"username":"string","access":"string","refresh":"string","avatar":"string","phone":"string","is_first_generate_clone":true,"model_name":"string"}
     */
    var status_code = 0
    var message: String? = null
    /**
     * Null when the response carries no data object.
     */
    var data: DataBean? = null

    class DataBean {
        /**
         * username : string
         * access : string
         * refresh : string
         * avatar : string
         * phone : string
         * is_first_generate_clone : true
         * model_name : string
         */
        var username: String? = null
        /**
         * Nullable like every string here; check before use.
         */
        var access: String? = null
        var refresh: String? = null
        var avatar: String? = null
        var phone: String? = null
        /**
         * Defaults to false when the value is absent.
         */
        var isIs_first_generate_clone = false
        var model_name: String? = null
    }
}
