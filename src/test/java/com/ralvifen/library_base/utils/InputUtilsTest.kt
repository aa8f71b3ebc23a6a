/*
 * Checks InputUtils.isPhoneNum: eleven digits starting 13 pass, while a 12 prefix or ten digits
 * fail.
 */
package com.ralvifen.library_base.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputUtilsTest {
    @Test
    fun phoneNumberRule() {
        assertTrue(InputUtils.isPhoneNum("13812345678"))
        assertFalse(InputUtils.isPhoneNum("12812345678"))
        assertFalse(InputUtils.isPhoneNum("1381234567"))
    }
}
