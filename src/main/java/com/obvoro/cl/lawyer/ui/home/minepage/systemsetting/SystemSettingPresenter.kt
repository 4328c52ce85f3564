/*
 * Connects the settings screen to its model. Each callback passes results back through mView and
 * drops them if get() returns null, and a failure only shows the server message as a toast.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.systemsetting

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.SystemSetBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.ToastUtil

import org.json.JSONObject

class SystemSettingPresenter: BasePresenter<SystemSettingActivity, SystemSettingModel>() {

    fun getHttpList(page: Int) {
        mModel.getHttpList(page, object : AbsCallBack<SystemSetBean>() {
            override fun onSuccess(response: SystemSetBean) {
                mView.get()?.setData(response)
            }

            override fun onFailed(code: String, msg: String?) {
                ToastUtil.ShowShortToast(msg)
            }

        })
    }

    fun httpLogout() {
        addSubscribe(mModel.httpLogout(object : AbsCallBack<String>() {
            override fun onFailed(code: String, msg: String?) {
                ToastUtil.ShowShortToast(msg)
            }

            override fun onSuccess(response: String) {
                // The body is read as raw JSON. Only code 200 leads to getLogout, and any other
                // code is ignored without feedback. A body that is not JSON, or has no integer
                // code, makes JSONObject or getInt throw.
                val jsonObject = JSONObject(response)
                if (jsonObject.getInt("code") == 200){
                    mView.get()?.getLogout()
                }

            }

        }))
    }
}
