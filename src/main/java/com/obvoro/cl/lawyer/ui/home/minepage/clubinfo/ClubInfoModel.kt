/*
 * Builds the query maps for the membership screen's five GET requests: creating an order, paying
 * it through a gateway or the wallet, reading the balance and listing prices. Each method sends
 * its map through RetrofitUtil.requestGet and returns the Disposable, and the given callback gets
 * the result. The order and balance requests read the user id from the stored user.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.clubinfo

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.bean.RespMemberPrice
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import io.reactivex.disposables.Disposable

class ClubInfoModel : BaseModel() {

    //创建订单
    fun createOrderByMember(
        price: Double,
        vipType: Int,
        listener: AbsCallBack<RespCreatOrder>?
    ): Disposable {
        val map = HashMap<String, String>()
        // The price is sent as Double.toString, so 198.0 goes as "198.0".
        map["price"] = price.toString()
        map["vipType"] = vipType.toString()
        map["userId"] = UserInfo.getUser().userId
        return RetrofitUtil.getInstance().requestGet("ls/api/vip/createOrder", map, true, listener)
    }

    //购买会员
    fun buyVip(orderId: String, type: Int, listener: AbsCallBack<String>?): Disposable {
        val map = HashMap<String, String>()
        // The keys orderid and userid are lowercase here, in getBalance and in buyVipByWall, while
        // createOrderByMember sends userId.
        map["orderid"] = orderId
        map["type"] = type.toString()

        return RetrofitUtil.getInstance().requestGet("ls/api/vip/memberpay", map, true, listener)
    }


    //获取用户账户余额
    fun getBalance(listener: AbsCallBack<RespBlank>?): Disposable {
        val map = HashMap<String, String>()
        map["userid"] = UserInfo.getUser().userId
        return RetrofitUtil.getInstance().requestGet("ls/api/vip/balance", map, true, listener)
    }

    //获取会员价格列表
    fun getVipPrice(type: Int, absCallBack: AbsCallBack<RespMemberPrice>): Disposable {
        val map = HashMap<String, String>()
        // type is passed through as the caller gives it.
        map["type"] = type.toString()
        return RetrofitUtil.getInstance().requestGet("ls/api/vip/memberList", map, true, absCallBack)
    }

    //购买会员，钱包支付
    fun buyVipByWall(orderId: String, absCallBack: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        // Wallet payment sends only the order id; no user or amount goes with it.
        map["orderid"] = orderId
        return RetrofitUtil.getInstance().requestGet("ls/api/vip/balancepay", map, true, absCallBack)
    }

}
