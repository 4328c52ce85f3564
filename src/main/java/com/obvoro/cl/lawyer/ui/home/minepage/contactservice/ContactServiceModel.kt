/*
 * Issues the GET request for the contact list and returns its Disposable so the presenter can
 * register it, while the KeFuBean result goes to the given callback.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.contactservice

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.KeFuBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil

import io.reactivex.disposables.Disposable

class ContactServiceModel : BaseModel() {

    fun httpGetData(listener: AbsCallBack<KeFuBean>): Disposable {
        return RetrofitUtil.getInstance().requestGet("ls/api/service/serviceList", true, listener)
    }
}
