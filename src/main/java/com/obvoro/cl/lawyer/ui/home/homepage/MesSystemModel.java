/*
 * Wraps the message-center requests for system notices: the notice list, one notice's detail,
 * marking all as read, and marking one as read. Each method returns the Disposable from the shared
 * Retrofit helper so the presenter can track it.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.MesSystemBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MesSystemModel extends BaseModel {

    public Disposable getList(AbsCallBack<MesSystemBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        // The audience type is "2" for a lawyer account and "1" for any other user, and readAll
        // sends the same value.
        map.put("type", UserInfo.Companion.getUser().isLawyer() ? "2" : "1");
        LogUtils.d("-------- success: " + map.toString());
        return RetrofitUtil.getInstance()
                .requestGet("ls/api/message/messageList", map, true, callBack);
    }

    public Disposable getHttpDetial(String id, AbsCallBack<String> callBack) {
        return RetrofitUtil.getInstance().httpMesDetial(id,true,callBack);
    }

    public Disposable readAll(AbsCallBack<BaseResponse> callBack) {
        UserInfo mUser = UserInfo.Companion.getUser();
        return RetrofitUtil.getInstance()
                .readAll(true, mUser.getUserId(), mUser.isLawyer() ? "2" : "1", callBack);
    }

   public Disposable httpReadMes(String id, String userId,AbsCallBack<MesSystemBean> callBack) {
        Map<String, String> map = new HashMap<>();
        // The read report uses the keys objectid and memberid, which carry the notice id and the
        // user id given by the caller.
        map.put("objectid", id);
        map.put("memberid", userId);
        LogUtils.d("-------- 消息已读: " + map.toString());
        return RetrofitUtil.getInstance().requestGet("ls/api/message/duxiaoxi", map, false, callBack);
    }

}
