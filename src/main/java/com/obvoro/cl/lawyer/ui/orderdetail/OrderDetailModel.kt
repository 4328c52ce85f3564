/*
 * Wraps four GET calls on the litigatePrice endpoints, each keyed by a litigateId. Every method
 * returns the Disposable from RetrofitUtil so OrderDetailPresenter can register it, and results
 * arrive through the supplied AbsCallBack.
 */
package com.obvoro.cl.lawyer.ui.orderdetail

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.ContactInfoBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class OrderDetailModel: BaseModel() {


    /**
     * A null litigateId is sent as an empty string rather than left out, so the request always
     * carries the key.
     */
    fun getOrderInfo(litigateId: String?, absCallBack: AbsCallBack<ContactInfoBean>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/myContractDetail", HashMap<String,String>().apply {
           this["litigateId"] = litigateId?:""
        },absCallBack)

    fun sureShoukuan(litigateId: String?,absCallBack: AbsCallBack<String>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/queren", HashMap<String,String>().apply {
            this["litigateId"] = litigateId?:""
        },absCallBack)

    /**
     * Unlike getOrderInfo and sureShoukuan, this call and contactComplete use the requestGet
     * overload with an extra true argument.
     */
    fun startDealOrder(litigateId: String?, absCallBack: AbsCallBack<String>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/startHandle", HashMap<String,String>().apply {
            this["litigateId"] = litigateId?:""
        },true,absCallBack)


    fun contactComplete(litigateId: String?, type: String, absCallBack: AbsCallBack<String>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/wancheng", HashMap<String,String>().apply {
            this["litigateId"] = litigateId?:""
            this["type"] = type
        },true,absCallBack)
}
