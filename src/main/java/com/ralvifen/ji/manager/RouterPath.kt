/*
 * Holds the route strings that RouterManager hands to ARouter. Each constant is the private prefix
 * plus an activity name, so LOGIN becomes "/Main/LoginActivity". Because every route starts with
 * the same first segment, ARouter places all of them in one group.
 */
package com.ralvifen.ji.manager

object RouterPath {
    object Main{
        /**
         * This private prefix is inlined at compile time into every constant below. Changing it
         * moves every route at once, and the route annotations on the target activities would then
         * have to change to match.
         */
        private const val Path = "/Main"
        const val MAIN_ACTIVITY = "$Path/MainActivity"
        const val LOGIN = "$Path/LoginActivity"
        const val DETAILGENERATION= "$Path/DetailGenerationActivity"
        const val UPLOADCLONE= "$Path/UploadCloneActivity"
        const val DIGITALIMAGELIST= "$Path/DigitalImageListActivity"
        const val DYNAMICALLYGENERTEDTYPE= "$Path/DynamicallyGeneratedTypeActivity"
        const val DYNAMICCLONE= "$Path/DynamicCloneActivity"
        const val FEEDBACK= "$Path/FeedbackActivity"
        const val GENERATEAVATAR2= "$Path/GenerateAvatar2Activity"
        const val GENERATEAVATAR= "$Path/GenerateAvatarActivity"
        const val GENERATEHISTORY= "$Path/GenerateHistoryActivity"
        const val GENERATELARGEBLOCKS= "$Path/GenerateLargeBlocksActivity"
        const val GUIDEPAGE= "$Path/GuidePageActivity"
        const val INPRODUCTION= "$Path/InProductionActivity"
        const val MAKERECORDING= "$Path/MakeRecordingActivity"
        const val MANAGINGDIGITALAVATARS= "$Path/ManagingDigitalAvatarsActivity"
        const val PRODUCTIONDYNAMICS= "$Path/ProductionDynamicsActivity"
        const val REPORTCOMPLAINTS= "$Path/ReportComplaintsActivity"
        const val SETUP= "$Path/SetupActivity"
        const val STYLESPLIT= "$Path/StyleSplitActivity"
        const val UNLOCKCLONE= "$Path/UnlockCloneActivity"
        const val YOURDIGITALAVATAR= "$Path/YourDigitalAvatarActivity"
        const val CHOOSESOUNDAVATAR= "$Path/ChooseSoundAvatarActivity"
        const val DYNAMICHISTORY= "$Path/DynamicHistoryActivity"
        const val WEBVIEW= "$Path/WebViewActivity"
    }
}
