/*
 * Builds the query maps for the settings list and logout requests and sends them through
 * RetrofitUtil as GET calls, returning the Disposable so the caller can cancel.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.systemsetting

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.SystemSetBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

import java.util.HashMap

class SystemSettingModel: BaseModel() {

    fun getHttpList(page: Int, listener: AbsCallBack<SystemSetBean>): Disposable {
        val map = HashMap<String, String>()
        // The page size is fixed at 100, and the activity asks only for page 1, so at most 100
        // records are loaded.
        map["limit"] = "100"
        map["page"] = "${page}"
        LogUtils.d("-------- success: $map")
        return RetrofitUtil.getInstance().requestGet("ls/api/systemSet/systemSetList", map, true, listener)
    }

    fun httpLogout(listener: AbsCallBack<String>): Disposable {
        val map = HashMap<String, String>()
        map.put("userId", UserInfo.getUser().userId)
        return RetrofitUtil.getInstance().requestGet("ls/api/out", map, true, listener)
    }
}
