/*
 * Sends the user's real-name profile as a POST body and fetches the list of case types with a GET.
 * Both results go to the caller's callback.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.realnamecheck

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.ListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

class RealNameCheckModel : BaseModel() {
    fun submitRealCheckInfo(infoBean: InfoBody, listener: AbsCallBack<String>): Disposable {
        LogUtils.d("-------- success: ${infoBean}")
        // The whole InfoBody object is posted as the request body.
        return RetrofitUtil.getInstance().requestPost("ls/api/user/updateuser", infoBean, true, listener)
    }

    fun getAnJianType(listener: AbsCallBack<ListBean>): Disposable {
        // This request takes no parameters and returns a ListBean.
        return RetrofitUtil.getInstance().requestGet("ls/api/caseType/caseTypeList", true, listener)
    }
}
