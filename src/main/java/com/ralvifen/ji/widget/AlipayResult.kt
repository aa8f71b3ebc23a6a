package com.ralvifen.ji.widget

/**
 * The result map of Alipay's PayTask.payV2: resultStatus (e.g. 9000 paid, 6001 cancelled), result and memo.
 */
class AlipayResult(rawResult: Map<String, String>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
