/*
 * Passes the contact parameters to the model's saveContact and forwards its result to the view's
 * signSuccess or signFailed, tracked through addSubscribe.
 */
package com.obvoro.cl.lawyer.ui.sign

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack

class SignPresenter : BasePresenter<SignActivity, SignModel>() {
    fun saveContact(params: HashMap<String, String>) {
        addSubscribe(
            mModel.saveContact(params, object : AbsCallBack<String>() {
                override fun onSuccess(response: String) {
                    // A result that arrives while get() returns null is dropped without notice.
                    mView.get()?.signSuccess(response)
                }

                override fun onFailed(code: String, msg: String?) {
                    mView.get()?.signFailed(code, msg)
                }
            })
        )
    }
}
