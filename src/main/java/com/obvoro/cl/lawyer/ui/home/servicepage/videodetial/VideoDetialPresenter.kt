/*
 * Asks the model for a video's detail and passes the outcome to the view: the response's data on
 * success, or the error code and message on failure.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage.videodetial

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.ui.home.servicepage.VideoDatialBean
import com.obvoro.cl.lawyer.utils.GsonUtil
import com.obvoro.cl.lawyer.utils.LogUtils

class VideoDetialPresenter : BasePresenter<VideoDetialActivity, VideoDetialModel>() {

    fun getVideoDetail(id : String){

        // The Disposable goes to addSubscribe, which ties the request to the presenter. The view
        // is read through mView.get() at callback time, so if that yields null the result is
        // dropped.
        addSubscribe(mModel.getVideoDetail(id,object : AbsCallBack<VideoDatialBean>(){

            override fun onSuccess(response: VideoDatialBean) {
                LogUtils.d("----------response: "+ GsonUtil.objectToJson(response))

                mView.get()?.getVideoInfoSuccess(response.data)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.getVideoInfoFailed(code,msg)
            }
        }))

    }

}
