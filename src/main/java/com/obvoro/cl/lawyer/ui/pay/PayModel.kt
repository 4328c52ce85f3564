/*
 * Builds the payment GET requests for PayPresenter and returns their Disposables; payXianXia and
 * pay both hit the same payOrder endpoint.
 */
package com.obvoro.cl.lawyer.ui.pay

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.CreatPayOrderBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import io.reactivex.disposables.Disposable

class PayModel: BaseModel() {

    fun payXianXia(params: HashMap<String,String>, absCallBack: AbsCallBack<String>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/payOrder", params, true, absCallBack)

    fun creatPayOrder(params: HashMap<String,String>, absCallBack: AbsCallBack<CreatPayOrderBean>): Disposable =
        RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/createOrder",params,true,absCallBack)

    /**
     * Builds its own parameters: a null orderid becomes an empty string, and userId is read from
     * UserInfo at call time. payXianXia instead sends whatever map the caller prepared.
     */
    fun pay(orderid: String?, type: Int, listener: AbsCallBack<String>): Disposable =
        RetrofitUtil.getInstance()
            .requestGet("ls/api/litigatePrice/payOrder", HashMap<String, String>().apply {
                this["orderid"] = orderid?:""
                this["payType"] = type.toString()
                this["userId"] = UserInfo.getUser().userId
            }, true, listener)
}
