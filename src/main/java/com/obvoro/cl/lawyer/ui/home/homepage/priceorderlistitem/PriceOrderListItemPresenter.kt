/*
 * Connects the fragment to the model: each method starts the matching request, registers its
 * Disposable with addSubscribe, and forwards success or failure to the fragment.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlistitem

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class PriceOrderListItemPresenter : BasePresenter<PriceOrderListItemFragment, PriceOrderListItemModel>() {

    fun getDataList(map: HashMap<String, String>) {
        addSubscribe(mModel.getDataList(map, object : AbsCallBack<OrderListBean>() {
            override fun onSuccess(response: OrderListBean) {
                // Both endpoints report to the same fragment callbacks, so results are not told
                // apart by source; if mView.get() returns null the result is dropped.
                mView.get()?.getListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getListFailed(code, msg)
            }
        }))
    }

    fun getDataListXiezuo(map: HashMap<String, String>) {
        addSubscribe(mModel.getDataListXiezuo(map, object : AbsCallBack<OrderListBean>() {
            override fun onSuccess(response: OrderListBean) {
                mView.get()?.getListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getListFailed(code, msg)
            }
        }))
    }
}
