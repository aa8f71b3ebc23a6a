/*
 * Mutable response wrapping a multiple value and a recharge list; nullable fields start null and
 * numbers start at zero.
 */
package com.ralvifen.ji.bean

class PayPopupBean {
    var data: DataBean? = null
    var message: String? = null
    var status_code = 0

    class DataBean {
        var multiple = 0
        var recharge_list: List<RechargeListBean>? = null

        class RechargeListBean {
            /**
             * amount alone is a Float.
             */
            var amount = 0f
            var gold = 0
            var give_gold = 0
            var id = 0
            var multiple = 0
            var type = 0
        }
    }
}
