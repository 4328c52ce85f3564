/*
 * Submits the real-name profile and loads the case types for RealNameCheckActivity. After a
 * successful submit, the presenter copies the submitted fields into the locally cached user before
 * telling the view. This keeps the stored profile in step with what the server accepted.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.ListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils

class RealNameCheckPresenter : BasePresenter<RealNameCheckActivity, RealNameCheckModel>() {
    fun submitRealCheckInfo(infoBean: InfoBody) {
        addSubscribe(mModel.submitRealCheckInfo(infoBean, object : AbsCallBack<String>() {
            override fun onFailed(code: String, msg: String?) {
                // The failure code is ignored, and only the message is shown in a toast.
                mView.get()?.showToast("失败：$msg")
            }

            override fun onSuccess(response: String) {
                // The cached user is loaded, changed field by field and saved again. Fields that
                // are not listed here keep their old values.
                val user = UserInfo.getUser()
                // The avatar is taken from infoBean.photo, and userName is taken from
                // infoBean.petName.
                user.avatar = infoBean.photo
                user.userName = infoBean.petName
                user.telPhone = infoBean.telPhone
                user.province = infoBean.province
                user.city = infoBean.city
                user.county = infoBean.county
                user.curriculumVitae = infoBean.curriculumVitae
                UserInfo.saveUser(user)
                LogUtils.d("-------00--avatar: ${infoBean.photo}")
                mView.get()!!.submitSuccess(response)
            }

        }))
    }

    fun getAnJianType() {
        addSubscribe(mModel.getAnJianType(object : AbsCallBack<ListBean>() {
            override fun onSuccess(response: ListBean) {
                mView.get()?.getAnjianTypeSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getAnjianTypeFailed(code, msg)
            }

        }))
    }
}
