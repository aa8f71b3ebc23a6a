/*
 * Mutable response nesting lists two deep: DataBean holds ImgArrBean entries, each with its own
 * PicturesBean list.
 */
package com.ralvifen.ji.bean

class PicturelistBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var model_name: String? = null
        var img_arr: List<ImgArrBean>? = null

        class ImgArrBean {
            var estimate: String? = null
            var key: String? = null
            var model_name: String? = null
            var name: String? = null
            /**
             * status is a String here but an Int in PicturesBean.
             */
            var status: String? = null
            var pictures: List<PicturesBean>? = null

            /**
             * Distinct from the top-level PicturesBean class in this package.
             */
            class PicturesBean {
                var pic_url: String? = null
                var status = 0
            }
        }
    }
}
