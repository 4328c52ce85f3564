/*
 * Builds the query parameters for the two login requests and sends each as a GET through
 * RetrofitUtil. One asks for an SMS code for a phone number. The other logs in with phone, code
 * and account type. Both return the Disposable for the presenter to track.
 */
package com.obvoro.cl.lawyer.ui.login.login

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.BaseResponse
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo

import io.reactivex.disposables.Disposable

import java.util.HashMap

class LoginModel : BaseModel() {

    fun getSmsCode(mobile : String,listener: AbsCallBack<BaseResponse>): Disposable {
        val params = HashMap<String, String>()
        params["phone"] = mobile
        return RetrofitUtil.getInstance().requestGet("ls/api/sendMsm", params, true, listener)
    }


    /**
     * The type value is passed through unchanged; LoginActivity only ever sends "0" or "1".
     */
    fun login(mobileNum : String,smsCode : String,type : String ,listener: AbsCallBack<UserInfo>): Disposable {

        val params = HashMap<String, String>()
        params["telPhone"] = mobileNum
        params["code"] = smsCode
        params["type"] = type
        return RetrofitUtil.getInstance().requestGet("ls/api/login", params, true, listener)
    }

}
