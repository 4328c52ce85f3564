/*
 * Issues the list's GET request through RetrofitUtil with the caller's query map and callback. It
 * returns the Disposable so the caller can manage the request.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.xiezuooeder

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class XieZuoOederModel : BaseModel() {

    fun getDataListXiezuo(map: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet(
                "ls/api/litigatePrice/xiezuoorderList",
                map,
                absCallBack
        )
    }
}
