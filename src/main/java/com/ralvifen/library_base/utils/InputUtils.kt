/*
 * Checks that a string is exactly 11 digits starting with 13 through 19; for example, 13812345678
 * passes and 12812345678 fails.
 */
package com.ralvifen.library_base.utils

import java.util.regex.Pattern

/**
 * @describe:对输入的数据进行验证
 */
class InputUtils {
    companion object {
        /**
         * 手机号正则规则
         */
        fun isPhoneNum(phone: String): Boolean {
           return Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$").matcher(phone).matches()
        }
    }
}
