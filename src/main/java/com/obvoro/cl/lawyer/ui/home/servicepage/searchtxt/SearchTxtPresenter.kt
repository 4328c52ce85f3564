/*
 * Links SearchTxtActivity and SearchTxtModel. getData passes page, query and screen title to the
 * model and sends the result back to the view: records go to setData, and failures go to
 * refreshLayoutOver. mView.get() can return null, and then the result is dropped. getData2 copies
 * the model's generated list into list without touching the view.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt

import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.TxtBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlineFragmentBean
import com.obvoro.cl.lawyer.utils.LogUtils

/**
 * listPresenter
 */
class SearchTxtPresenter : BasePresenter<SearchTxtActivity, SearchTxtModel>() {
    var list =  ArrayList<TxtBean>()

    fun getData2(page: Int) {
        mModel.httpGetList2(object : BaseListener<ArrayList<TxtBean>> {
            override fun onSuccess(t: ArrayList<TxtBean>) {
                // Cleared before addAll so list matches the latest delivery; since the model's
                // list grows on each call, a second call leaves 40 items here.
                list.clear()
                list.addAll(t)

            }

            override fun onFailed() {
            }
        })

    }

    fun getData(page: Int,title:String,titlePage:String?) {
        mModel.httpGetList(page,title,titlePage,object :AbsCallBack<HeadlineFragmentBean>(){
            override fun onFailed(code: String, msg: String?) {
                // On failure the refresh and load-more indicators stop, and the page number
                // advanced by load more is rolled back.
                mView.get()?.refreshLayoutOver()
            }

            override fun onSuccess(data: HeadlineFragmentBean) {
                LogUtils.d("-------- success: $data")
                // The records of the returned page go to setData, which replaces or appends by the
                // activity's current page and ignores a null list.
                mView.get()?.setData(data.page.records)
            }
        })
    }
}
