/*
 * Presenter for UserInfoActivity that relays save and load actions to UserInfoAcModel and feeds
 * results back to the view. A successful save copies the submitted InfoBody into the stored
 * UserInfo user. getUserInfo replaces the stored user from the server reply. httpGetDetial hands
 * the reply's data straight to the view.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.userInfo

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo

class UserInfoAcPresenter: BasePresenter<UserInfoActivity, UserInfoAcModel>() {


    fun httpSave(infoBean: InfoBody) {
        addSubscribe(mModel.httpSaveInfo(infoBean,
                object : AbsCallBack<String>() {

                    override fun onFailed(code: String, msg: String?) {
                        mView.get()?.showToast("失败：$msg")
                    }

                    override fun onSuccess(response: String) {
                        mView.get()?.showToast("成功")
                        // The stored user is updated from the values that were sent, not from the
                        // reply, which is only a String. curriculumVitae is copied only when
                        // isLawyer is true.
                        val user = UserInfo.getUser()
                        user.avatar = infoBean.photo
                        user.userName = infoBean.petName
                        user.telPhone = infoBean.telPhone
                        user.province = infoBean.province
                        user.city = infoBean.city
                        user.county = infoBean.county
                                if (user.isLawyer()) {
                                    user.curriculumVitae = infoBean.curriculumVitae
                                }
                        // Saved before setData and finish run on the view, so anything they read
                        // from UserInfo already has the new values.
                        UserInfo.saveUser(user)
                        mView.get()?.setData()
                        mView.get()?.finish()
                    }
                }
        ))

    }

    fun getUserInfo(id: String?) {
        mModel.getUserInfo(id, object : AbsCallBack<InfoMesBean>() {

            override fun onSuccess(response: InfoMesBean) {
                // Storage is updated before getUserInfoSuccess is called; on failure, code and msg
                // pass to the view unchanged.
                UserInfo.saveUserInfoByInfoMesBean(response)
                mView.get()?.getUserInfoSuccess()
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getUserInfoFailed(code, msg)
            }
        })
    }

    fun httpGetDetial() {
        mModel.httpGetDetial(object : AbsCallBack<InfoMesBean?>() {
            override fun onSuccess(response: InfoMesBean?) {
                // The reply is dropped if the view has already been released when it arrives.
                mView.get()?.setSelfJieShao(response?.data)
            }

            override fun onFailed(code: String, msg: String?) {

            }
        })
    }
}
