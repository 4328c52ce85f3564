/*
 * Posts the contract signing form to the "ls/api/contract" endpoint through RetrofitUtil.
 */
package com.obvoro.cl.lawyer.ui.sign

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import io.reactivex.disposables.Disposable

class SignModel : BaseModel() {

    /**
     * Returns the Disposable so the caller can cancel the request.
     */
    fun saveContact(
        params: HashMap<String, String>,
        absCallBack: AbsCallBack<String>
    ): Disposable {
        return RetrofitUtil.getInstance()
            .requestPost("ls/api/contract", params, true, absCallBack)
    }
}
