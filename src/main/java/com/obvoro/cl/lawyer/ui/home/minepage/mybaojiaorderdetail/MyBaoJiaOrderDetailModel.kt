/*
 * Wraps the order endpoints under ls/api/litigatePrice as GET requests, each returning its
 * Disposable for the presenter to register and delivering results to the supplied callback. The
 * list, cancel and detail calls take a map built by the caller, while sureShoukuan, startDealOrder
 * and contactComplete build their own map around litigateId.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mybaojiaorderdetail

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.BaoJiaBean
import com.obvoro.cl.lawyer.bean.XieZuoOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

import java.util.HashMap

class MyBaoJiaOrderDetailModel : BaseModel() {

    /**
     * Passes the caller's params unchanged, with an explicit false flag, where cancelOrder and
     * getOrderDetail use the overload without a flag.
     */
    fun getPriceList(params: HashMap<String, String?>, absCallBack: AbsCallBack<BaoJiaBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/litigatePriceList", params, false, absCallBack)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(params: HashMap<String, String?>, absCallBack: AbsCallBack<String>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/quxiao", params, absCallBack)
    }

    fun getOrderDetail(map: HashMap<String, String?>, callBack: AbsCallBack<XieZuoOrderBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/detailByNum", map, callBack)
    }

    /**
     * 确认收款
     */
    fun sureShoukuan(litigateId: String?, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String?>()
        // A null litigateId is sent as an empty string, so the key is always present; for example,
        // sureShoukuan(null) sends litigateId="".
        map["litigateId"] = if (litigateId == null) "" else litigateId
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/queren", map, absCallBack)
    }

    fun startDealOrder(litigateId: String?, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String?>()
        map["litigateId"] = if (litigateId == null) "" else litigateId
        // Same null handling as sureShoukuan, but this call passes true as the extra flag.
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/startHandle", map, true, absCallBack)
    }

    fun contactComplete(litigateId: String?, type: String, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String?>()
        map["litigateId"] = if (litigateId == null) "" else litigateId
        // The caller's type goes out beside litigateId, and neither value is checked here.
        map["type"] = type
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/wancheng",map,true,absCallBack)
    }


}
