/*
 * Builds the query maps for the two recharge calls and sends them as GET requests through
 * RetrofitUtil. Each call adds the stored user's userId and returns a Disposable that the caller
 * can track. The price goes through a Double string template, so 100.0 is sent as "100.0".
 */
package com.obvoro.cl.lawyer.ui.home.minepage

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import io.reactivex.disposables.Disposable
import java.util.HashMap

class RechargeActivityModel: BaseModel() {
    fun createOrder( price:Double,listener:AbsCallBack<RespCreatOrder>):Disposable{
        val map=HashMap<String,String>()
        map.put("price","$price")
        map.put("userId",UserInfo.getUser().userId)
        return RetrofitUtil.getInstance().requestGet("ls/api/balance/recharge/createOrder",map,true ,listener)
    }

    fun pay(orderid:String?,type:Int,listener:AbsCallBack<String>):Disposable{
        val map=HashMap<String,String>()
        // A null or empty order id is sent as an empty string, not left out.
        map.put("orderid",if(orderid.isNullOrEmpty()) "" else orderid)
        map.put("payType","$type")
        map.put("userId",UserInfo.getUser().userId)
        return RetrofitUtil.getInstance().requestGet("ls/api/balance/recharge/payOrder",map,true ,listener)
    }
}
