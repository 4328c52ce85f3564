/*
 * Holds the two network calls for the quote screen. Both go through RetrofitUtil's requestGet with
 * the caller's map and return the Disposable, so the presenter can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.homepage.submitprice

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.OrderListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

/**
 * 报价
 */
class SubmitPriceModel : BaseModel() {

    /**
     * 获取列表
     */
    fun getList(params: HashMap<String, String>, absCallBack: AbsCallBack<OrderListBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/litigatePriceList", params, absCallBack)
    }

    /**
     * 提交价格
     */
    fun submitPrice(params: HashMap<String, String>, absCallBack: AbsCallBack<String>): Disposable {
        // Saving a price also uses requestGet, with the same kind of map as the list query.
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/savePrice", params, absCallBack)
    }
}
