/*
 * Links the activity to the model: getDataListXiezuo forwards the query map, registers the
 * returned Disposable through addSubscribe, and sends success or failure back to the activity's
 * getListSuccess or getListFailed.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.xiezuooeder

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class XieZuoOederPresenter : BasePresenter<XieZuoOederActivity, XieZuoOederModel>() {

    fun getDataListXiezuo(map: HashMap<String, String>) {
        addSubscribe(
                mModel.getDataListXiezuo(
                        map,
                        object : AbsCallBack<OrderListBean>() {
                            override fun onSuccess(response: OrderListBean) {
                                // If mView.get() returns null, the safe call skips the activity
                                // and the response is dropped.
                                val act = mView.get()
                                act?.getListSuccess(response)
                            }

                            override fun onFailed(code: String, msg: String?) {
                                val act = mView.get()
                                act?.getListFailed(code, msg)
                            }

                        }
                )
        )
    }
}
