/*
 * Runs the membership purchase screen. Each public method starts one request through mModel,
 * registers the returned subscription with addSubscribe, and passes a successful result to the
 * activity held in mView; nothing is delivered if that reference is empty. Prices are fetched per
 * user type and the balance is read from the response's data. Order creation reports to
 * creatPaySuccess, while buyVip and buyVipByWall take an order id and report to pay and
 * buyVipSuccess. Failures are logged, shown as a toast or dropped, depending on the method.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.clubinfo

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.RespBlank
import com.obvoro.cl.lawyer.bean.RespCreatOrder
import com.obvoro.cl.lawyer.bean.RespMemberPrice
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.ToastUtil

class ClubInfoPresenter : BasePresenter<ClubInfoActivity, ClubInfoModel>() {

    /**
     * price and vipType go to the model unchanged; a failure is only logged, so the view gets no
     * callback.
     */
    fun createBuyMemberOrder(price: Double, vipType: Int) {
        addSubscribe(mModel.createOrderByMember(price, vipType, object : AbsCallBack<RespCreatOrder>() {
            override fun onSuccess(response: RespCreatOrder) {
                mView.get()?.creatPaySuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                LogUtils.error(msg)
            }
        }))
    }

    fun buyVip(orderId: String, type: Int) {
        // type is sent with the request and also passed back to pay next to the response string,
        // so the view gets both; on failure the view is not called.
        addSubscribe(mModel.buyVip(orderId, type, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.pay(response,type)
            }

            override fun onFailed(code: String, msg: String?) {
            }

        }))
    }

    fun getUserBlank() {
        addSubscribe(mModel.getBalance(object : AbsCallBack<RespBlank>() {
            override fun onSuccess(response: RespBlank) {
                // Only the balance field of the response's data reaches the view.
                mView.get()?.updateUserBlank(response.data.balance)
            }

            override fun onFailed(code: String, msg: String?) {
            }

        }))
    }

    fun getVipPrice() {
        // 2 = lawyer, 1 = ordinary user
        var userType = if (UserInfo.getUser().isLawyer()) 2 else 1

        addSubscribe(mModel.getVipPrice(userType, object : AbsCallBack<RespMemberPrice>() {
            override fun onSuccess(response: RespMemberPrice) {
                mView.get()?.updatePrice(response)
            }

            override fun onFailed(code: String, msg: String?) {

            }
        }))
    }

    fun buyVipByWall(orderId:String){
        addSubscribe(mModel.buyVipByWall(orderId,object : AbsCallBack<String>(){
            override fun onSuccess(response: String) {
                mView.get()?.buyVipSuccess()
            }

            // Unlike the other failure handlers here, this one shows the server message to the
            // user.
            override fun onFailed(code: String, msg: String?) {
                ToastUtil.ShowShortToast(msg)
            }

        }))
    }

}
