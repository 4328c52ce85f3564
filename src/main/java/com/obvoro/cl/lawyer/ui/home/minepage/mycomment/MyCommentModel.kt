/*
 * Builds the GET request for one page of comments and returns its Disposable. The page number
 * varies per call while limit stays at 100. The userId sent is read from UserInfo at call time.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycomment

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.CommentListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

import java.util.HashMap

class MyCommentModel : BaseModel() {
    /**
     * 评论列表
     */
    fun httpGetList(page: Int, userId: String, data: AbsCallBack<CommentListBean>): Disposable {
        val map: HashMap<String, String?> = HashMap()
        map["limit"] = "100"
        map["page"] = page.toString()
        map["lawyerId"] = ""
        map["litigateId"] = ""
        // This value comes from the cached user, not from the userId argument.
        map["userId"] = UserInfo.getUser().userId
        LogUtils.d("-------- success: $map")
        return RetrofitUtil.getInstance().requestGet("ls/api/appraise/appraiseList", map, data)
    }
}
