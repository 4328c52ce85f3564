/*
 * Requests a page of comments through CommentModel and turns the JSON reply into CommentBean
 * objects for CommentActivity. The subscription is registered with addSubscribe. A successful
 * reply is parsed from page.records and passed to setData, and a failure goes to getDataFailed
 * with its code and message.
 */
package com.obvoro.cl.lawyer.ui.home.homepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.CommentBean
import com.obvoro.cl.lawyer.dialogui.IfJsonNull
import com.obvoro.cl.lawyer.net.AbsCallBack

import org.json.JSONObject

class CommentPresenter : BasePresenter<CommentActivity, CommentModel>() {
    var list: ArrayList<CommentBean> = ArrayList()

    fun getData(page: Int,lawyerId:String,litigateId:String,pageType:String) {
        addSubscribe(
            mModel.httpGetData(page,lawyerId,litigateId,pageType, object : AbsCallBack<String>() {
                override fun onSuccess(data: String) {

                    val rootObject = JSONObject(data)
                    val code = rootObject.getInt("code")
                    // tempList is delivered even when parsing stops early, so the view receives
                    // whatever records were read before an exception.
                    val tempList = ArrayList<CommentBean>()
                    try {
                        val rootObject1 = JSONObject(data)
                        // A reply without page or page.records produces an empty list, which on
                        // page 1 clears the screen and shows the empty hint.
                        if (rootObject1.has("page")) {
                            val dataObject = rootObject1.getJSONObject("page")
                            if(dataObject.has("records")){
                                val recordsArray = dataObject.getJSONArray("records")
                                for (i in 0 until recordsArray.length()) {
                                    val child = recordsArray.getJSONObject(i)
                                    val item = CommentBean()
                                    // Each field is read through IfJsonNull.isObjectEmpty using
                                    // the JSON key of the same name as the CommentBean property.
                                    item.id = IfJsonNull.isObjectEmpty(child, "id")
                                    item.content = IfJsonNull.isObjectEmpty(child, "content")
                                    item.grade = IfJsonNull.isObjectEmpty(child, "grade")
                                    item.lawyerId = IfJsonNull.isObjectEmpty(child, "lawyerId")
                                    item.userId = IfJsonNull.isObjectEmpty(child, "userId")
                                    item.createTime = IfJsonNull.isObjectEmpty(child, "createTime")
                                    item.petName = IfJsonNull.isObjectEmpty(child, "petName")
                                    item.photo = IfJsonNull.isObjectEmpty(child, "photo")
                                    item.userPetName = IfJsonNull.isObjectEmpty(child, "userPetName")
                                    item.userPhoto = IfJsonNull.isObjectEmpty(child, "userPhoto")
                                    item.litigateId = IfJsonNull.isObjectEmpty(child, "litigateId")
                                    tempList.add(item)
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If mView.get() returns null, the parsed list is dropped without an error.
                    mView.get()?.setData(tempList)
                }

                override fun onFailed(code: String, msg: String?) {
                    mView.get()!!.getDataFailed(code, msg)
                }
            })
        )
    }
}
