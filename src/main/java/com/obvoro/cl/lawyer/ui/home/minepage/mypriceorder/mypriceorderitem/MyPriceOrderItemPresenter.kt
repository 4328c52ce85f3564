/*
 * Links the fragment's three list requests to the model. Each method passes the query map to the
 * model method of the same name and registers the returned Disposable with addSubscribe. It then
 * sends success to getListSuccess and failure to getListFailed on the fragment. When mView.get()
 * returns null, the result is dropped and the fragment is not called.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mypriceorder.mypriceorderitem

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.LogUtils

class MyPriceOrderItemPresenter : BasePresenter<MyPriceOrderItemFragment, MyPriceOrderItemModel>() {

    fun getDataList(map: HashMap<String, String>) {
        addSubscribe(mModel.getDataList(map, object : AbsCallBack<OrderListBean>() {
            override fun onSuccess(response: OrderListBean) {
                // Only this method logs, and it logs the number of records in the page.
                LogUtils.d("-------response: ${response.page.records.size}")
                mView.get()?.getListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getListFailed(code, msg)
            }

        }))
    }

    /**
     * Used for mType 2; it works the same way as getDataList but calls a different endpoint.
     */
    fun getDataList1(map: HashMap<String, String>) {
        addSubscribe(mModel.getDataList1(map, object : AbsCallBack<OrderListBean>() {
            override fun onSuccess(response: OrderListBean) {
                mView.get()?.getListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getListFailed(code, msg)
            }

        }))
    }

    /**
     * Used for mType 3; it works the same way as getDataList but calls a different endpoint.
     */
    fun getDataList2(map: HashMap<String, String>) {
        addSubscribe(mModel.getDataList2(map, object : AbsCallBack<OrderListBean>() {
            override fun onSuccess(response: OrderListBean) {
                mView.get()?.getListSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getListFailed(code, msg)
            }

        }))
    }

}
