/*
 * Declares one Retrofit endpoint that POSTs to user/login with no body and returns a UserInfo
 * call.
 */
package com.obvoro.cl.lawyer.dltest

import com.obvoro.cl.lawyer.user.UserInfo
import retrofit2.Call
import retrofit2.http.POST

interface Api {

    @POST("user/login")
    fun login(): Call<UserInfo>

}
