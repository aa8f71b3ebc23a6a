package com.ralvifen.ji.bean

class ModelsBean {
    /**
     * task_key : 4c3fb1dc-6e50-46e2-93b3-7e6e151ad0c5
     * status_code : 0
     * message : 进入模型生成
     * data : null
     */
    var task_key: String? = null
    var status_code = 0
    var message: String? = null
    var data: Any? = null
}
