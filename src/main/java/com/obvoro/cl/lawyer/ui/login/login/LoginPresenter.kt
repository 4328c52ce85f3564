/*
 * Links LoginActivity to LoginModel. Each method starts a request and registers its Disposable
 * with addSubscribe. The result is then reported back through mView.get(), and the callback is
 * skipped whenever that returns no view.
 */
package com.obvoro.cl.lawyer.ui.login.login

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.BaseResponse
import com.obvoro.cl.lawyer.user.UserInfo

class LoginPresenter : BasePresenter<LoginActivity, LoginModel>() {

    fun getSmsCode(mobileNum : String){
        // Both outcomes are shown only as a toast; the screen's state is not changed either way.
        addSubscribe(mModel.getSmsCode(mobileNum,object : AbsCallBack<BaseResponse>(){
            override fun onSuccess(response: BaseResponse) {
                mView.get()?.showToast("获取验证码成功")


            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.showToast("获取验证码失败："+msg)

            }
        }))
    }


    fun login(mobileNum : String,smsCode : String,type : String){
        addSubscribe(mModel.login(mobileNum,smsCode,type,object : AbsCallBack<UserInfo>(){
            override fun onSuccess(response: UserInfo) {
                mView.get()?.loginSuccess(response)

            }

            // A null message becomes an empty string, so the toast shows the failure prefix with
            // nothing after it.
            override fun onFailed(code: String, msg: String?) {
                val userInfo = UserInfo()
                userInfo.telPhone = mobileNum
                mView.get()?.loginFailed(msg?:"")
            }
        }))
    }

}
