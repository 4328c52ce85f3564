/*
 * Builds the request for one quote's details. It sends the quote id and the current user's
 * longitude and latitude as GET parameters to the quote-info endpoint. It returns the Disposable
 * so the presenter can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.BaoJiaDetailBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import io.reactivex.disposables.Disposable

class PriceDetailModel:BaseModel() {
    fun getDeatils(id: String,absCallBack: AbsCallBack<BaoJiaDetailBean>): Disposable{
        val map = HashMap<String, Any>()
        map["id"] = id
        map["jingDu"] = UserInfo.getUser().Longitude
        map["weiDu"] = UserInfo.getUser().Latitude
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/baojiainfo", map, true, absCallBack)
    }
}
