/*
 * Connects the activity and the model. It starts the detail request and registers its Disposable
 * through addSubscribe. It forwards success or failure only when mView.get() still returns the
 * activity.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.BaoJiaDetailBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class PriceDetailPresenter : BasePresenter<PriceDetailActivity, PriceDetailModel>() {
    fun getDeatils(id: String) {
        addSubscribe(mModel.getDeatils(id, object : AbsCallBack<BaoJiaDetailBean>() {
            override fun onSuccess(response: BaoJiaDetailBean) {
                mView.get()?.getDetailsSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getDetailsFailed(code, msg)
            }
        }))
    }

}
