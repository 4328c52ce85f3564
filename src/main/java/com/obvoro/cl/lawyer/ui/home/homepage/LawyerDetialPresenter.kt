/*
 * Presenter for the lawyer detail screen. Each public method hands an id to the matching model
 * request and sends the result back to the activity through mView.get(), which is null once the
 * view is gone. Detail and comment-list replies arrive as parsed beans. Comment-count, follow and
 * unfollow replies arrive as raw JSON strings and are read here with org.json. The follow and
 * unfollow flows check the server's "code" field and either tell the view which action finished or
 * show the server message. All requests but the detail request pass their return value to
 * addSubscribe.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.CommentListBean
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.LogUtils
import org.json.JSONObject

class LawyerDetialPresenter : BasePresenter<LawyerDetialActivity?, LawyerDetialModel>() {

    fun httpGetDetial(id: String) {
        mModel.httpGetDetial(id, object : AbsCallBack<InfoMesBean?>() {
            override fun onSuccess(response: InfoMesBean?) {
                // The view is a weak reference, as in the other callbacks, so a response arriving
                // after the activity is gone is dropped.
                mView.get()?.setData(response?.data)
            }

            override fun onFailed(code: String, msg: String?) {
            }
        })
    }

    fun httpGetCommentList(page: Int, lawyerId: String) {
        addSubscribe(
            mModel.httpGetCommentList(
                page,
                lawyerId,
                object : AbsCallBack<CommentListBean>() {
                    override fun onSuccess(response: CommentListBean) {
                        // The view takes an ArrayList, so the records list is cast. The cast
                        // throws ClassCastException if the bean holds some other List
                        // implementation.
                        mView.get()?.setCommentList(response.page.records as ArrayList)
                    }

                    override fun onFailed(code: String, msg: String?) {
                        TODO("Not yet implemented")
                    }
                })
        )
    }

    //--评论数量
    fun httpCommentNum(lawyerId: String) {
        addSubscribe(
            mModel.httpCommentNum(lawyerId, object : AbsCallBack<String>() {
                override fun onSuccess(response: String) {
                    LogUtils.d("TAG", "---------response: $response")
                    // JSONObject and getInt throw JSONException if the body is not JSON or a key
                    // is missing or not numeric. For example, {"code":200,"data":5} passes 5 to
                    // setDataNum.
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.getInt("code")
                    val dataNum = jsonObject.getInt("data")
                    mView.get()?.setDataNum(dataNum)
                }

                override fun onFailed(code: String, msg: String?) {
                    TODO("Not yet implemented")
                }
            })
        )
    }


    //加关注
    fun httpCollection(lawyerId: String) {
        addSubscribe(
            mModel.httpCollection(lawyerId, object : AbsCallBack<String>() {
                override fun onSuccess(response: String) {
                    LogUtils.d("TAG", "-------收藏--response: $response")
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.getInt("code")
                    val msg = jsonObject.getString("msg")
                    // Only code 200 counts as success and tells the view "addCollection". Any
                    // other code shows the server's msg as a toast instead.
                    if (code == 200) {
                        mView.get()?.collectionHttp("addCollection")
                    } else {
                        mView.get()?.httpToastMes(msg)
                    }
                }

                override fun onFailed(code: String, msg: String?) {
                    // A transport failure with no message shows an empty string rather than
                    // passing null to the view.
                    mView.get()?.httpToastMes(msg ?: "")
                }
            })
        )
    }

    //取消关注
    fun httpCollectionCancel(id: String) {
        addSubscribe(mModel.httpCollectionCancel(id, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                LogUtils.d("TAG", "-------取消收藏--response: $response")
                val jsonObject = JSONObject(response)
                val code = jsonObject.getInt("code")
                val msg = jsonObject.getString("msg")
                // Same check as the follow flow, but on success the view gets "cancelCollection"
                // so it can tell the two actions apart.
                if (code == 200) {
                    mView.get()?.collectionHttp("cancelCollection")
                } else {
                    mView.get()?.httpToastMes(msg)
                }
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.httpToastMes(msg ?: "")
            }
        }))
    }
}
