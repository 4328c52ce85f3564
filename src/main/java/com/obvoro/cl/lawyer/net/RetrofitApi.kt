/*
 * Declares the Retrofit HTTP calls for the app's backend, each returning an RxJava stream that
 * emits the response. The generic request methods take the whole target through @Url. The
 * remaining methods bind fixed relative ls/api paths that resolve against the Retrofit base URL,
 * filling ids and user ids into path segments or query parameters. Every call except downloadFile
 * yields the body as a raw String and leaves parsing to the caller, while downloadFile hands back
 * a streamed ResponseBody.
 */
package com.obvoro.cl.lawyer.net

import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RetrofitApi {
    @GET
    fun requestGet(@Url url: String): Flowable<String>

    /**
     * Each map entry is appended to the URL as a query parameter.
     */
    @GET
    fun requestGet(@Url url: String, @QueryMap map: HashMap<String, String>): Flowable<String>

    @POST
    fun requestPost(@Url url: String): Flowable<String>

    @POST
    fun requestPost(@Url url: String, @Body requestBody: RequestBody): Flowable<String>

    @FormUrlEncoded
    @POST
    fun requestFormPost(@Url url: String, @FieldMap map: HashMap<String, String>): Flowable<String>

    @PUT
    fun requestPut(@Url url: String, @Body requestBody: RequestBody): Flowable<String>

    /**
     * The string passed in becomes the {ids} segment as one value, and this method does no joining
     * or splitting of ids.
     */
    @DELETE("ls/api/video/{ids}")
    fun requestDelVideos(@Path("ids") ids: String): Flowable<String>

    @DELETE("ls/api/collect/{ids}")
    fun lawyerCollectionCancel(@Path("ids") id: String): Flowable<String>

    @Streaming
    @GET()
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    @GET("ls/api/politics/getDetail")
    fun getZFDetail(@Query("id") id: String, @Query("userId") userId: String): Flowable<String>

    @GET("ls/api/video/getDetail")
    fun getVideoDetail(@Query("id") id: String, @Query("userId") userId: String): Flowable<String>


    //充值/打赏
    @GET("ls/api/reward/messageList")
    fun getDaShangInfo(@Query("userId") id: String): Flowable<String>

    //充值/打赏
    @GET("ls/api/balance/recharge/accountDetail")
    fun getHistory(@Query("userId") id: String): Flowable<String>

    //会员中心
    @GET("ls/api/vip/balance")
    fun getBalance(@Query("userid") id: String): Flowable<String>

    @GET("ls/api/litigatePrice/baojiainfo")
    fun httpGetBaoJiaInfo(@Query("id") id: String, @Query("jingDu") jingDu: String, @Query("weiDu") weiDu: String): Flowable<String>

    @GET("ls/api/qrcode")
    fun getShareEm(@Query("memberid") id: String): Flowable<String>

    @GET("ls/api/user/info/{id}")
    fun httpGetInfo(@Path("id") id: String): Flowable<String>

    @GET("ls/api/message/duall")
    fun sysMsgReadAll(@Query("memberid") memberid: String, @Query("type") type: String): Flowable<String>

    @GET("ls/api/message/info/{id}")
    fun httpGetMesDetial(@Path("id") id: String): Flowable<String>
}
