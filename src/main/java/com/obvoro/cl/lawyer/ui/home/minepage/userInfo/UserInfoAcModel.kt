/*
 * Builds the user-info screen's network calls on RetrofitUtil's shared instance and returns each
 * Disposable so the presenter can track or cancel it.
 */
package com.obvoro.cl.lawyer.ui.home.minepage.userInfo

import com.obvoro.cl.lawyer.base.BaseModel
import com.obvoro.cl.lawyer.bean.InfoBody
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.user.UserInfo
import com.obvoro.cl.lawyer.utils.LogUtils
import io.reactivex.disposables.Disposable

class UserInfoAcModel : BaseModel() {

    fun httpSaveInfo(infoBean: InfoBody, listener: AbsCallBack<String>):Disposable {
        LogUtils.d("-------- success: $infoBean")
        return RetrofitUtil.getInstance().requestPost("ls/api/user/updatemess", infoBean, true, listener)
    }

    fun getUserInfo(id: String?, listener: AbsCallBack<InfoMesBean>):Disposable {
        LogUtils.d("-----个人中心信息")
        return  RetrofitUtil.getInstance().httpGetInfo(id,true, listener)
    }

    fun httpGetDetial(listener: AbsCallBack<InfoMesBean?>):Disposable {
        val map = HashMap<String, String>()
        // Both query parameters carry the current user's id, so this always fetches the logged-in
        // user's own lawyer detail, never another user's.
        map["id"] = UserInfo.getUser().userId
        map["userId"] = UserInfo.getUser().userId
        LogUtils.d("-----律师信息")
        return RetrofitUtil.getInstance().requestGet("ls/api/user/lawyerdetail", map, true, listener)
    }

}
