/*
 * Builds the query for one page of comments, sends it as a GET and returns the Disposable so the
 * caller can track the request.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

class CommentModel : BaseModel() {

    /**
     * 获取评价列表
     */
    fun httpGetData(page:Int,lawyerId:String,litigateId:String,pageType:String,listener: AbsCallBack<String>): Disposable {
        val params: MutableMap<String, String> = HashMap()
        params["lawyerId"] = lawyerId
        params["litigateId"] = litigateId
        // The page size is fixed at 100, userId is sent empty, and litigateId is empty outside the
        // contract mode.
        params["limit"] = "100"
        params["page"] = page.toString()
        params["userId"] = ""

        LogUtils.d("-------- success: $params")

        return RetrofitUtil.getInstance().requestGet("ls/api/appraise/appraiseList", params, true, listener)
    }

}
