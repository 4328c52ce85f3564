/*
 * Supplies data for the search screen. httpGetList sends a GET with the query text, a fixed limit
 * of 10 and the page number, and picks the law-list or case-list endpoint from the screen title;
 * it returns the request's Disposable. httpGetList2 instead fills a list with 20 generated TxtBean
 * items and passes it to the listener at once.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.searchtxt

import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.TxtBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.servicepage.HeadlineFragmentBean
import com.obvoro.cl.lawyer.utils.LogUtils

import io.reactivex.disposables.Disposable

class SearchTxtModel : BaseModel() {
     /**
      * Never cleared, so each httpGetList2 call adds 20 more items: the second call delivers 40.
      */
     var data = ArrayList<TxtBean>()

    /**
     * 获取文章列表
     */
    fun httpGetList2(listBaseListener: BaseListener<ArrayList<TxtBean>>) {
        for (i in 0..19) {
            val bean = TxtBean()
            bean.id = i.toString()
            bean.title = "标题$i"
            data.add(bean)
        }
        listBaseListener.onSuccess(data)
    }

    fun httpGetList(page: Int, title: String,titlePage:String?,listener: AbsCallBack<HeadlineFragmentBean>):Disposable{
        val hashMap = HashMap<String,String>()
        hashMap["title"] = title
        hashMap["limit"] = "10"
        hashMap["page"] = "" + page.toString()
        LogUtils.d("-------- success: $hashMap")
        // Only a non-null title containing "法律法规查询", the text showHeader puts in the header,
        // selects the law list; null, "" or any other title goes to the case list.
        return if (titlePage !=null && titlePage.contains("法律法规查询")){
            RetrofitUtil.getInstance().requestGet("ls/api/law/lawList", hashMap,true, listener)
        }else{
            RetrofitUtil.getInstance().requestGet("ls/api/case/caseList", hashMap,true, listener)
        }
    }
}
