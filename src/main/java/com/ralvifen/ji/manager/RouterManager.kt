/*
 * Opens app screens through ARouter: each method builds a postcard for a route constant from
 * RouterPath.Main, attaches its arguments as extras under fixed keys and calls navigation(). The
 * target screen has to read each extra back with the same key and the same type (string, int or
 * float) that is written here. No context, request code or callback is passed, so every call just
 * starts the route and returns nothing. Methods with no parameters open their screen without any
 * extras.
 */
package com.ralvifen.ji.manager

import com.alibaba.android.arouter.launcher.ARouter

object RouterManager  {
    /**
     * All four values are sent as string extras under keys spelled exactly like the parameter
     * names, snake case included.
     */
    fun gotoDetailGenerationActivity(style_name:String,path:String,base_model:String,style_id:String){
        ARouter.getInstance().build(RouterPath.Main.DETAILGENERATION)
            .withString("style_name", style_name)
            .withString("path", path)
            .withString("base_model", base_model)
            .withString("style_id", style_id)
            .navigation()
    }
    /**
     * Sends the route for MAIN_ACTIVITY with two string extras, "type" and "title".
     */
    fun gotoDetailMainActivity(type: String,title: String){
        ARouter.getInstance().build(RouterPath.Main.MAIN_ACTIVITY)
            .withString("type", type)
            .withString("title", title)
            .navigation()
    }
    /**
     * The type is attached with withInt, so the receiving screen must read an int extra; reading
     * it as a string would not find it.
     */
    fun gotoDigitalImageList(type:Int){
        ARouter.getInstance().build(RouterPath.Main.DIGITALIMAGELIST)
            .withInt("type", type).navigation()
    }
    fun gotoDynamicClone(video_url:String,image_url:String){
        ARouter.getInstance().build(RouterPath.Main.DYNAMICCLONE)
            .withString("video_url", video_url).withString("image_url",image_url).navigation()
    }
    /**
     * The four picture URLs go out under pic_url1 to pic_url4 in argument order, and positiontype
     * is the only int among them.
     */
    fun gotoGenerateAvatar2Activity(pic_url1:String,pic_url2:String,pic_url3:String,pic_url4:String,positiontype:Int,style_name:String){
        ARouter.getInstance().build(RouterPath.Main.GENERATEAVATAR2)
            .withString("pic_url1", pic_url1)
            .withString("pic_url2", pic_url2)
            .withString("pic_url3", pic_url3)
            .withString("pic_url4", pic_url4)
            .withString("style_name", style_name).withInt("positiontype",positiontype).navigation()
    }
    /**
     * Mixes extra types: nums is an int, w_param and h_param are floats, and the other five values
     * are strings, each under its parameter name.
     */
    fun gotoGenerateAvatarActivity(model_desc:String,base_model:String,model_style:String,loras:String,nums:Int,w_param:Float,h_param:Float,path:String){
        ARouter.getInstance().build(RouterPath.Main.GENERATEAVATAR)
            .withString("model_desc", model_desc).withString("base_model", base_model).
            withString("model_style", model_style)
            .withString("loras", loras).withInt("nums", nums).
                withFloat("w_param", w_param).withFloat("h_param", h_param).withString("path", path).navigation()
    }
    fun gotoGenerateLargeBlocksActivity(base_model:String, path:String){
        ARouter.getInstance().build(RouterPath.Main.GENERATELARGEBLOCKS).withString("base_model", base_model).withString("path", path).navigation()
    }
    /**
     * The parameter is named type, but it is stored under the key "logintype", so the login screen
     * has to read that key.
     */
    fun gotoLogin(type: String){
        ARouter.getInstance().build(RouterPath.Main.LOGIN).withString("logintype",type).navigation()
    }
    fun gotoManagingDigitalAvatarsActivity(create_clone:String){
        ARouter.getInstance().build(RouterPath.Main.MANAGINGDIGITALAVATARS).withString("create_clone",create_clone).navigation()
    }
    /**
     * Only url comes from the caller; voice_id, alias and is_sound are always sent as empty
     * strings, so the target sees those keys present but empty.
     */
    fun gotoProductionDynamicsActivity(url:String){
        ARouter.getInstance().build(RouterPath.Main.PRODUCTIONDYNAMICS).withString("url", url).withString("voice_id", "").withString("alias", "").
        withString("is_sound","").navigation()
    }
    fun gotoStyleSplitActivity(name:String){
        ARouter.getInstance().build(RouterPath.Main.STYLESPLIT)
            .withString("name", name)
            .navigation()
    }
    /**
     * Both values are int extras, datasize and type.
     */
    fun gotoUploadClone(datasize:Int,type:Int) {
        ARouter.getInstance().build(RouterPath.Main.UPLOADCLONE)
            .withInt("datasize", datasize).withInt("type",type)
            .navigation()
    }
    /**
     * Title and url are both string extras, in that order on the postcard.
     */
    fun gotoWebView(title:String,url:String){
        ARouter.getInstance().build(RouterPath.Main.WEBVIEW)
            .withString("title", title).withString("url", url)
            .navigation()
    }

    fun gotoChooseSoundAvatarActivity() {
        ARouter.getInstance().build(RouterPath.Main.CHOOSESOUNDAVATAR).navigation()
    }
    fun gotoDynamicHistory() {
        ARouter.getInstance().build(RouterPath.Main.DYNAMICHISTORY).navigation()
    }
    fun gotoDynamicallyGeneratedTypeActivity() {
        ARouter.getInstance().build(RouterPath.Main.DYNAMICALLYGENERTEDTYPE).navigation()
    }
    fun gotoFeedback(){
        ARouter.getInstance().build(RouterPath.Main.FEEDBACK).navigation()
    }
    fun gotoGenerateHistoryActivity(){
        ARouter.getInstance().build(RouterPath.Main.GENERATEHISTORY).navigation()
    }
    fun gotoGuidePage(){
        ARouter.getInstance().build(RouterPath.Main.GUIDEPAGE).navigation()
    }
    fun gotoInProductionActivity(){
        ARouter.getInstance().build(RouterPath.Main.INPRODUCTION).navigation()
    }
    fun gotoMakeRecordingActivity(){
        ARouter.getInstance().build(RouterPath.Main.MAKERECORDING).navigation()
    }
    fun gotoReportComplaints(){
        ARouter.getInstance().build(RouterPath.Main.REPORTCOMPLAINTS).navigation()
    }
    fun gotoSetupActivity(){
        ARouter.getInstance().build(RouterPath.Main.SETUP).navigation()
    }

    fun gotoUnlockClone(){
        ARouter.getInstance().build(RouterPath.Main.UNLOCKCLONE).navigation()
    }
    fun gotoYourDigitalAvatarActivity(){
        ARouter.getInstance().build(RouterPath.Main.YOURDIGITALAVATAR).navigation()
    }
}
