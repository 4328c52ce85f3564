/*
 * Fetches a video's detail by id through the shared RetrofitUtil instance and returns the
 * Disposable so the caller can cancel the request.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.videodetial

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoDatialBean

import io.reactivex.disposables.Disposable

class VideoDetialModel : BaseModel() {

    fun getVideoDetail(id: String, listener: AbsCallBack<VideoDatialBean>): Disposable {
        return RetrofitUtil.getInstance().getVideoDetail(id, true, listener)
    }

}
