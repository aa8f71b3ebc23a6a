package com.ralvifen.library_base

object BaseConstant {
    private const val BASE_URL_DEV = "http://203.0.113.10:8000/"

    private const val BASE_URL_PRODUCE = "https://api.app.example/"

     /**
      * Changing this also switches the RongCloud key, because RONG_IM is chosen by comparing
      * against the production URL. The setting ji.base_url (a system property) points it at another
      * server, such as the stand-in on this machine.
      */
     val BASE_URL: String = System.getProperty("ji.base_url") ?: BASE_URL_PRODUCE


    /**
     * 融云key
     */
    private val RONG_IM =
         if (BASE_URL == BASE_URL_PRODUCE) {
            "YOUR_RONG_IM_APP_KEY"
        } else {
             // 开发环境
            "YOUR_RONG_IM_DEV_APP_KEY"
        }
    fun getRONG_IM(): String {
        return RONG_IM
    }

    /**
     * 是否使用方法权限验证
     */
    const val ENABLE_METHODS = false


    const val IS_FOR_MEN = false

}
