/*
 * Builds the GET request for the current user's collection list. It sends the page number and user
 * id with a fixed limit of 1000, and returns the Disposable from RetrofitUtil to the presenter for
 * registration.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.collect

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.MyCollectionBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

import java.util.HashMap

class CollectModel : BaseModel() {

    fun httpGetCollection(page:Int,listener: AbsCallBack<MyCollectionBean>): Disposable {
        val map: HashMap<String, String> = HashMap()
        // With a limit of 1000, page 2 can only return records once a user has more than 1000
        // collected items.
        map["limit"] = 1000.toString()
        map["page"] = page.toString()
        map["userId"] = UserInfo.getUser().userId
        LogUtils.d("-------- success: "+map);
        return RetrofitUtil.getInstance().requestGet(
            "ls/api/collect/collectList",
            map,
            true,
            listener
        )
    }
}
