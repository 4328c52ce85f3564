/*
 * Runs the phone-number and SMS-code login screen. It wires the close, agreement-link, send-code
 * and login controls, checks input locally before handing requests to LoginPresenter, and on
 * success saves the user, opens MainActivity and finishes. Stored user info is cleared both when
 * the screen loads its data and when it receives a new intent, so arriving here always starts from
 * a signed-out state.
 */
package com.obvoro.cl.lawyer.ui.login.login

import android.content.Intent
import android.view.View

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.base.BaseActivity
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.databinding.ActivityLoginBinding
import com.obvoro.cl.lawyer.ui.home.homepage.MsgWebActivity
import com.obvoro.cl.lawyer.ui.main.MainActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.isMobileNum
import com.obvoro.cl.lawyer.view.AutoLinkStyleTextView

import io.abot.talking.XUM
import io.abot.talking.bean.ChatState

import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginPresenter>() {
    override fun setListener() {

        XUM.getInstance().chatStatus.state =
            ChatState.CAN_ACCEPT_INVITE

        mRootView.close.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        mRootView.notice.setLinkTextValue("《用户协议》","《隐私政策》")

        mRootView.notice.setLinkTextColor(resources.getColor(R.color.color_1668D3))

        mRootView.notice.setOnClickCallBack(object: AutoLinkStyleTextView.ClickCallBack{
            override fun onClick(type: Int) {

                // Only 0 and 1 open a MsgWebActivity page; any other type does nothing.
                when(type){
                    0 -> {
                        MsgWebActivity.start(this@LoginActivity,MsgWebActivity.TYPE.YONGHU_XIEYI)
                    }
                    1 -> {
                        MsgWebActivity.start(this@LoginActivity,MsgWebActivity.TYPE.YINSI_ZHENGCE)
                    }

                }
            }
        })

        mRootView.login.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                login()
            }

        })

        mRootView.getSmsCode.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getSmsCode()
            }
        })

    }

    private fun getSmsCode() {
        val mobileNum = mRootView.account.text.toString()

        // The number is trimmed before validation and again before it is sent, so surrounding
        // spaces never reach the request.
        if (!isMobileNum(mobileNum.trim())) {
            showToast("请输入正确的手机号")
            return
        }

        mPresenter.getSmsCode(mRootView.account.text.toString().trim())
    }

    private fun login(){

        // Checks run in order: agreement, phone number, then code. The first failure shows a toast
        // and returns, so each tap shows at most one message and sends nothing.
        if(!mRootView.agreeCheckBox.isChecked){
            showToast("请先同意协议")
            return
        }

        val mobileNum = mRootView.account.text.toString()

        if (!isMobileNum(mobileNum.trim())) {
            showToast("请输入正确的手机号")
            return
        }

        // Only emptiness is checked here; whether the code is correct is left to the server.
        if(mRootView.psd.text.isEmpty()){
            showToast("请输入验证码")
            return
        }

        // Maps the role toggle to the request's type value. With lawyer login checked it sends
        // "0"; otherwise it sends "1".
        val type =  if(mRootView.lawyerLogin.isChecked){
            "0"
        }else{
            "1"
        }

        mPresenter.login(mRootView.account.text.toString().trim(),mRootView.psd.text.toString().trim(),type)
    }

    fun loginSuccess(userInfo: UserInfo){

        LogUtils.error("登录成功")

        // The lawyer flag is taken from the toggle as it is when the response arrives, not from
        // the response itself.
        userInfo.setLawyer(mRootView.lawyerLogin.isChecked)

        UserInfo.saveUser(userInfo)

        startActivity(Intent(this, MainActivity::class.java))

        // Posted as sticky, so subscribers that register after this call still receive the event
        // once the new activity is running.
        EventBus.getDefault().postSticky("loginSuccess")
        finish()

    }

    fun loginFailed(errMsg : String) {
        showToast("登陆失败："+errMsg)

    }

    override fun showHeader(): Boolean {
        return false
    }

    override fun getData() {
        // Resets the IM login flag and wipes saved user data each time this screen loads, so a
        // previous session does not outlive a return to login.
        IMManager.imIsLogin = false
        UserInfo.clearUserInfo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        UserInfo.clearUserInfo()
    }

}
