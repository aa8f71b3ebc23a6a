/*
 * Declares the backend's Retrofit endpoints: registration and SMS codes, uploads, styles and
 * portrait generation, model training, voice and video synthesis, payments, orders, feedback and
 * reports. Each method maps its arguments onto a form field, a query, a multipart part or a raw
 * body. Most methods send the token as the Authorization header. HttpApiManager creates the
 * implementation, so every call goes through its client and interceptors.
 */
package com.ralvifen.ji.http

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths are relative to the base URL set in HttpApiManager. Every method except getQUESTIONBANK
 * returns Observable<ResponseBody>, so callers parse the body themselves.
 */
interface HttpApi {

    /**
     * Form-encoded POST with four fields and no Authorization header; a non-null empty string is
     * still sent as an empty field.
     */
    @FormUrlEncoded
    @POST("user/register/")
    fun getRegister(
        @Field("phone") phone: String,
        @Field("phone_code") phone_code: String,
        @Field("uid") uid: String,
        @Field("serial_number") serial_number: String
    ): Observable<ResponseBody>


    /**
     * Sends only the phone as a form field, with no Authorization header.
     */
    @FormUrlEncoded
    @POST("sms/code/")
    fun getSendCode(
        @Field("phone") phone: String
    ): Observable<ResponseBody>

    /**
     * The Kotlin parameter id goes out under the form name history_id. The token is sent as the
     * header value exactly as given, so any scheme prefix must already be in the string.
     */
    @FormUrlEncoded
    @POST("inifinite/deleteHistories/")
    fun getDeleteHistories(
        @Header("Authorization") token: String,
        @Field("history_id") id: String
    ): Observable<ResponseBody>

    /**
     * The whole RequestBody becomes the request body with its own content type; no token header is
     * added here.
     */
    @POST("upload/avatar/")
    fun getAvatar(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * POST with no parameters and no body annotation, so Retrofit sends an empty body.
     */
    @POST("train/loRas/")
    fun getLoRas(): Observable<ResponseBody>

    /**
     * The value goes out as the `money` query.
     */
    @GET("payment/get_wxpay")
    fun getWechatPayUrl(@Header("Authorization") token: String, @Query("money") money: String): Observable<ResponseBody>

    /**
     * Same shape as getWechatPayUrl: money is sent as a string query, so any formatting such as
     * decimal places is up to the caller.
     */
    @GET("payment/get_alipay_url")
    fun getAlipayUrl(@Header("Authorization") token: String, @Query("money") money: String): Observable<ResponseBody>

    /**
     * The Int id is written as decimal text under the form name style_id, so 42 becomes
     * style_id=42.
     */
    @FormUrlEncoded
    @POST("inifinite/favorite/")
    fun getFavorite(
        @Header("Authorization") token: String,
        @Field("style_id") id: Int
    ): Observable<ResponseBody>

    /**
     * models_name goes in the URL as the extend query. Each map entry becomes one part named by
     * its key and uses that RequestBody's content type.
     */
    @Multipart
    @POST("train/models/")
    fun getModels(
        @Header("Authorization") token: String, @Query("extend") models_name: String, @PartMap maps: MutableMap<String, RequestBody>
    ): Observable<ResponseBody>


    /**
     * Sent as field `task_key`.
     */
    @FormUrlEncoded
    @POST("train/states/")
    fun gettates(
        @Header("Authorization") token: String,
        @Field("task_key") task_key: String
    ): Observable<ResponseBody>

    /**
     * Same form shape as gettates but on a different path; both send task_key form-encoded.
     */
    @FormUrlEncoded
    @POST("inifinite/monitorgenerate/")
    fun getMonitorgenerate(
        @Header("Authorization") token: String,
        @Field("task_key") task_key: String
    ): Observable<ResponseBody>

    /**
     * Reads the guide page state; the PATCH below writes one key and value back to the same path
     * as two multipart parts.
     */
    @GET("user/guide_page/")
    fun getGuidePage(@Header("Authorization") token: String): Observable<ResponseBody>

    @Multipart
    @PATCH("user/guide_page/")
    fun getGuidePageModify(@Header("Authorization") token: String, @Part("key") key: RequestBody, @Part("value") value: RequestBody): Observable<ResponseBody>

    /**
     * Filters styles by base_model only; getStyles calls the same path with five other filters.
     */
    @GET("inifinite/styles/")
    fun getStyle(
        @Header("Authorization") token: String,
        @Query("base_model") basemodel: String
    ): Observable<ResponseBody>

    /**
     * Every filter is a non-null String, so all five queries are always sent, even when empty, for
     * example latest=&is_hot=1.
     */
    @GET("inifinite/styles/")
    fun getStyles(
        @Header("Authorization") token: String,
        @Query("latest") latest: String,
        @Query("is_hot") is_hot: String,
        @Query("is_limit_free") is_limit_free: String,
        @Query("is_free") is_free: String,
        @Query("category_id") category_id: String
    ): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("upload/delpicture/")
    fun getDelpicture(@Header("Authorization") token: String, @Field("key") key: String): Observable<ResponseBody>


    /**
     * Sends the same key form field as getDelpicture, plus a status, to a different path.
     */
    @FormUrlEncoded
    @POST("upload/picturestatus/")
    fun getPicturestatus(@Header("Authorization") token: String, @Field("key") key: String, @Field("status") status: String): Observable<ResponseBody>

    /**
     * Each map entry becomes a part named by its key, and name is sent as one more part.
     */
    @Multipart
    @POST("upload/pictures/")
    fun getPictures(
        @Header("Authorization") token: String,
        @PartMap maps: MutableMap<String, RequestBody>, @Part("name") name: RequestBody
    ): Observable<ResponseBody>

    @GET("inifinite/picDescriptions/")
    fun getPicdesc(@Header("Authorization") token: String, @Query("id") id: String): Observable<ResponseBody>

    /**
     * The caller builds the body, so its content type comes from that RequestBody.
     */
    @POST("inifinite/generatePortraits/")
    fun getGeneratePortraits(@Header("Authorization") token: String, @Body body: RequestBody): Observable<ResponseBody>

    @GET("inifinite/style_types/")
    fun getStytleTypes(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("inifinite/listfavorite/")
    fun getListfavorite(@Header("Authorization") token: String): Observable<ResponseBody>

    /**
     * Paged: page and page_size are Ints written as decimal queries, for example
     * page=2&page_size=20. getPicturePictureList and getVideoList take the same pair.
     */
    @GET("inifinite/histories/")
    fun getHistories(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): Observable<ResponseBody>

    @GET("upload/picturelist/")
    fun getPicturelist(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("user/balance/")
    fun getBalance(@Header("Authorization") token: String): Observable<ResponseBody>

    /**
     * A GET, so it carries no body; only the token header is sent.
     */
    @GET("user/cancel_account/")
    fun getCancelAccount(@Header("Authorization") token: String): Observable<ResponseBody>

    /**
     * content is sent as a multipart part, not as a form field, unlike the POST getUserReport,
     * which sends content form-encoded.
     */
    @Multipart
    @POST("user/user_feedback/")
    fun getFeedback(
        @Header("Authorization") token: String,
        @Part("content") content: RequestBody
    ): Observable<ResponseBody>

    @GET("voice/user_voice_text/")
    fun getUserVoiceText(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("sms/generate_remain_time/")
    fun getGenerateRemainTime(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("sms/generate_notify/")
    fun getGenerateNotify(@Header("Authorization") token: String): Observable<ResponseBody>


    @GET("system/get_app_version")
    fun getAppVersion(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("payment/get_recharge_list")
    fun getRechargeList(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("orders/picture_purchase_list")
    fun getPicturePictureList(@Header("Authorization") token: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Observable<ResponseBody>


    @Multipart
    @POST("voice/user_voice/")
    fun getVoice(
        @Header("Authorization") token: String,
        @Part filePart: MultipartBody.Part, @Part("duration") duration: RequestBody, @Part("alias") alias: RequestBody
    ): Observable<ResponseBody>

    /**
     * type and id are both RequestBody parts, so the caller picks their content types.
     */
    @Multipart
    @POST("orders/purchase")
    fun getPurchase(
        @Header("Authorization") token: String,
        @Part("type") type: RequestBody, @Part("id") id: RequestBody
    ): Observable<ResponseBody>

    @GET("voice/user_voice/")
    fun getVoiceList(@Header("Authorization") token: String, @Query("is_train") is_train: String): Observable<ResponseBody>

    /**
     * Sent as query `voice_id`.
     */
    @DELETE("voice/user_voice/")
    fun getVoiceDelete(@Header("Authorization") token: String, @Query("voice_id") voice_id: String): Observable<ResponseBody>

    @GET("user/user_feedback/")
    fun getFeedbackList(@Header("Authorization") token: String): Observable<ResponseBody>

    /**
     * Sends four named parts. The DELETE overload below has the same name and path, and Kotlin
     * tells the two apart by their parameter lists.
     */
    @Multipart
    @POST("video/synthesis/")
    fun getSynthesis(
        @Header("Authorization") token: String,
        @Part("image_url") image_url: RequestBody, @Part("voice_id") voice_id: RequestBody, @Part("text") text: RequestBody, @Part("is_original_sound") is_original_sound: RequestBody
    ): Observable<ResponseBody>

    /**
     * Overload of getSynthesis: the video to delete is named by the video_id query.
     */
    @DELETE("video/synthesis/")
    fun getSynthesis(@Header("Authorization") token: String, @Query("video_id") video_id: String): Observable<ResponseBody>

    @GET("video/demo/")
    fun getVideoDemo(@Header("Authorization") token: String): Observable<ResponseBody>

    @GET("home_page/banner/")
    fun getHomePageBanner(@Header("Authorization") token: String): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("user/updateusername/")
    fun getUpdateusername(
        @Header("Authorization") token: String,
        @Field("username") username: String
    ): Observable<ResponseBody>

    /**
     * Overload pair: this POST sends content form-encoded, while the one-argument GET below reads
     * from the same path.
     */
    @FormUrlEncoded
    @POST("user/user_report/")
    fun getUserReport(
        @Header("Authorization") token: String,
        @Field("content") content: String
    ): Observable<ResponseBody>

    @GET("user/user_report/")
    fun getUserReport(@Header("Authorization") token: String): Observable<ResponseBody>


    @GET("video/list/")
    fun getVideoList(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): Observable<ResponseBody>

    /**
     * Returns a plain Call, not Observable, so it runs through execute or enqueue. Retrofit leaves out a
     * null header or field. The trailing `?` in the path carries no query; the fields go in the
     * form body.
     */
    @FormUrlEncoded
    @POST("tiku_list?")
    fun getQUESTIONBANK(
        @Header("Authorization") ak: String?,
        @Field("user_id") user_id: String?,
        @Field("page") page: String?, @Field("page_size") page_size: String?
    ): Call<ResponseBody>


}
