/*
 * Builds the query maps for two GET endpoints and issues them through the shared RetrofitUtil.
 * Each method returns the Disposable so the presenter can keep track of the request.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import android.text.TextUtils
import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import io.reactivex.disposables.Disposable

class ChoosePriceModel : BaseModel() {
    fun chooseBaoJia(id: String?, price: String?, absCallBack: AbsCallBack<String>): Disposable {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = id?:""
        // The price is only added when it is non-empty, so a blank field sends the id alone. A
        // null id is sent as an empty string.
        if (!TextUtils.isEmpty(price)) {
            map["price"] = price?:""
        }
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/choice", map, true, absCallBack)
    }

    fun httpGetDetial(lawyerId:String,listener: AbsCallBack<InfoMesBean>): Disposable {
        val map : MutableMap<String,Any> = HashMap()
        map["id"] = lawyerId
        // The detail request carries both the lawyer id and the signed-in user's id.
        map["userId"] = UserInfo.getUser().userId
        LogUtils.d("-----律师信息")
        return RetrofitUtil.getInstance().requestGet("ls/api/user/lawyerdetail",map,true,listener)
    }

}
