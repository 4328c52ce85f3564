/*
 * Issues the two order-list GET requests through the shared RetrofitUtil instance, one for
 * ordinary and one for collaboration orders, with identical query maps and callback types. Each
 * call returns its Disposable so the presenter can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.priceorderlistitem

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

class PriceOrderListItemModel : BaseModel() {

    /**
     * 打官司订单列表
     */
    fun getDataList(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/orderList", map, absCallBack)
    }

    /**
     * 协作订单列表
     */
    fun getDataListXiezuo(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/xiezuoorderList", map, absCallBack)
    }
}
