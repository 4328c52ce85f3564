/*
 * Builds the network requests for the lawyer detail screen through the RetrofitUtil singleton.
 * Each method puts its parameters in a string map, issues a GET with the given listener, and
 * returns the Disposable so the caller can dispose it. Detail and collect requests also send the
 * current user's id from UserInfo. Cancel goes through a dedicated RetrofitUtil method keyed by
 * collection id rather than by lawyer id.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.CommentListBean
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import io.reactivex.disposables.Disposable

class LawyerDetialModel : BaseModel() {

    /**
     * Sends the lawyer id together with the current user's id from UserInfo.getUser().
     */
    fun httpGetDetial(lawyerId: String, listener: AbsCallBack<InfoMesBean?>): Disposable {
        val map: MutableMap<String, String> = HashMap()
        map["id"] = lawyerId
        map["userId"] = UserInfo.getUser().userId

        LogUtils.d("-----律师信息")
        return RetrofitUtil.getInstance()
            .requestGet("ls/api/user/lawyerdetail", map, true, listener)
    }


    /**
     * Asks for up to 100 reviews of the given page; litigateId and userId are sent as empty
     * strings.
     */
    fun httpGetCommentList(page:Int, lawyerId: String, listener: AbsCallBack<CommentListBean>): Disposable {
        val map: MutableMap<String, String> = HashMap()
        map["limit"] = "100"
        map["page"] = page.toString()
        map["lawyerId"] = lawyerId
        map["litigateId"] = ""
        map["userId"] = ""
        LogUtils.d("-------- success: $map")

        return RetrofitUtil.getInstance().requestGet(
            "ls/api/appraise/appraiseList",
            map,
            true,
            listener
        )
    }

    /**
     * Only the lawyer id is sent, and the listener receives the count as a String.
     */
    fun httpCommentNum(lawyerId: String, listener: AbsCallBack<String>): Disposable {
        val map: MutableMap<String, String> = HashMap()
        map["lawyerId"] = lawyerId
        LogUtils.d("-------- success: $map")

        return RetrofitUtil.getInstance().requestGet(
            "ls/api/appraise/getDataCount",
            map,
            true,
            listener
        )
    }


    /**
     * Records a collection of this lawyer for the current user.
     */
    fun httpCollection(lawyerId: String, listener: AbsCallBack<String>): Disposable {
        val map: MutableMap<String, String> = HashMap()
        map["lawyerId"] = lawyerId
        map["userId"] = UserInfo.getUser().userId
        LogUtils.d("-------- success: $map")

        return RetrofitUtil.getInstance().requestGet(
            "ls/api/collect/collectSave",
            map,
            true,
            listener
        )
    }

    /**
     * id is the collection id that the activity keeps as collectionType, not the lawyer id. It may
     * be null and is passed on unchanged.
     */
    fun httpCollectionCancel(id: String?, absCallBack: AbsCallBack<String>): Disposable {
        return RetrofitUtil.getInstance().lawyerCollectionCancel(
            id, true, absCallBack
        )
    }
}
