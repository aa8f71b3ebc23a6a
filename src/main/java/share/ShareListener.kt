package share

/**
 * Result of a ShareManager share: platform and share type as set on the builder.
 */
interface ShareListener {
    fun onShareSuccess(sharePlatForm: Int, shareType: Int)

    fun onShareFailed(sharePlatForm: Int, shareType: Int, failedMessage: String?)

    fun onCancleShare(sharePlatForm: Int, shareType: Int, message: String?)
}
