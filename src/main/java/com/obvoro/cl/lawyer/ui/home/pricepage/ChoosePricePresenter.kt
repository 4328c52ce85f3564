/*
 * Connects ChoosePriceActivity to ChoosePriceModel. Each method starts a model request and passes
 * its callback result to the activity through mView.get(). The safe call skips delivery when get()
 * returns null.
 */
package com.obvoro.cl.lawyer.ui.home.pricepage

import com.obvoro.cl.lawyer.base.BasePresenter
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack

class ChoosePricePresenter : BasePresenter<ChoosePriceActivity, ChoosePriceModel>() {

    fun chooseBaoJia(id: String?, price: String?) {
        // addSubscribe hands the confirm request's Disposable to the base presenter.
        addSubscribe(mModel!!.chooseBaoJia(id, price, object : AbsCallBack<String>() {
            override fun onSuccess(response: String) {
                mView.get()?.chooseSuccess(response)
            }

            override fun onFailed(code: String, msg: String?) {
                mView.get()?.chooseFailed(code, msg)
            }
        }))
    }

    fun httpGetDetial(id:String){
        // Unlike chooseBaoJia, this request's Disposable is not passed to addSubscribe.
        mModel.httpGetDetial(id,object : AbsCallBack<InfoMesBean>(){
            override fun onSuccess(response: InfoMesBean) {
                mView.get()?.setData(response?.data)
            }

            // A failure is ignored, so the views keep the values taken from the intent bean.
            override fun onFailed(code: String, msg: String?) {}
        })
    }

}
