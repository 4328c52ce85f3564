/*
 * Runs the contact fetch through the model, registers the returned Disposable with addSubscribe,
 * and forwards success or failure to the activity; when mView.get() yields null, the result is
 * dropped.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.contactservice

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.KeFuBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class ContactServicePresenter : BasePresenter<ContactServiceActivity, ContactServiceModel>() {

    fun getData() {
        addSubscribe(mModel.httpGetData(object : AbsCallBack<KeFuBean>() {
            override fun onSuccess(response: KeFuBean) {
                mView.get()?.setDataInit(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getDataFailed(code, msg)
            }
        }))
    }
}
