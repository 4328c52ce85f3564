/*
 * Passes page requests from CollectActivity to CollectModel and routes the reply back. On success
 * the records in response.page go to setData, and on failure the message goes to setDataFaile. If
 * the view reference is already cleared, the result is dropped.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.collect

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.MyCollectionBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.utils.LogUtils

/**
 * 我的收藏
 */
class CollectPresenter : BasePresenter<CollectActivity, CollectModel>() {

    fun httpGetCollection(page: Int) {
        addSubscribe(mModel.httpGetCollection(page,object : AbsCallBack<MyCollectionBean>() {
            override fun onSuccess(response: MyCollectionBean) {
                LogUtils.d("TAG","-------收藏--response: "+response);
                mView.get()?.setData(response.page.records)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.setDataFaile(msg)
            }

        }))
    }
}
