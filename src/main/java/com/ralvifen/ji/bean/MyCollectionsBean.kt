/*
 * Models a response that lists saved entries, each with its own id and creation time, the saved
 * style with its name, URL, type, favorite flag and two weights, and the user with name, phone and
 * avatar.
 */
package com.ralvifen.ji.bean

class MyCollectionsBean {
    /**
     * Stays null until assigned, so readers must check it before iterating.
     */
    var data: List<DataBean>? = null
    var status_code = 0
    var message: String? = null

    class DataBean {
        var id = 0
        var style: StyleBean? = null
        var user: UserBean? = null
        var created_at: String? = null

        class StyleBean {
            var id = 0
            var style_name: String? = null
            var description: String? = null
            var style_url: String? = null
            var style_type: String? = null
            var isIs_favorited = false
            var style_weight = 0.0
            var image_weight = 0.0
        }

        class UserBean {
            var username: String? = null
            var phone: String? = null
            var avatar: String? = null
        }
    }
}
