/*
 * Asks MyCommentModel for one page and passes the parsed records to MyCommentActivity. The
 * activity's setData or setDataFaile then handles paging and the spinners. The returned Disposable
 * is not passed to addSubscribe here.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.mycomment

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.CommentBean
import com.obvoro.cl.lawyer.bean.CommentListBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.LogUtils

class MyCommentPresenter : BasePresenter<MyCommentActivity, MyCommentModel>() {
    fun getData(page: Int, lawyerId: String) {
        mModel.httpGetList(page, lawyerId,object :AbsCallBack<CommentListBean>(){
            override fun onSuccess(response: CommentListBean) {
                LogUtils.d("------response: $response")
                // Records are cast to ArrayList before being handed to the view.
                mView.get()?.setData(response.page.records as ArrayList<CommentBean>)
            }

            override fun onFailed(
                code: String,
                msg: String?
            ) {
                // A failure with a null message never reaches setDataFaile, so neither the page
                // rollback nor the spinner stop runs for it.
                if (msg != null) {
                    mView.get()?.setDataFaile(msg)
                }
            }
        })
    }


}
