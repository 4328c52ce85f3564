/*
 * Assembles query parameters for four GET requests on the litigatePrice endpoints and passes them
 * to the shared RetrofitUtil instance. Each method returns that request's Disposable so the
 * presenter can register it. Results come back only through the supplied AbsCallBack.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.myxiezuocontract.xiezuocontract

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

import java.util.HashMap

class XieZuoContractModel : BaseModel() {
    //getContactList
    fun getContactList(mPage: Int, mType: Int?, userId: String, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        map["page"] = mPage.toString()
        // The page size is fixed at 20 rows, and the page number is sent exactly as the caller
        // gives it.
        map["limit"] = "20"
        map["userId"] = userId
        // A null mType is sent as the text "null", because Kotlin's toString on a nullable Int
        // returns that word.
        map["status"] = mType.toString()

        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/xiezuoorder", map, absCallBack)
    }

    //确认收款
    fun sureShoukuan(litigateId: String?, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        // A null litigateId is sent as an empty string, so the key is always present in the query.
        map["litigateId"] = litigateId ?: ""

        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/queren", map, absCallBack)
    }
    //开始处理订单
    fun startDealOrder(litigateId: String?, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        map["litigateId"] = litigateId ?: ""

        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/startHandle", map, true, absCallBack)
    }

    //订单完成
    fun contactComplete(litigateId: String?, type: String, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        map["litigateId"] = litigateId ?: ""
        // The type string goes to the server unchanged, next to the order id.
        map ["type"] = type

        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/wancheng", map, true, absCallBack)
    }
}
