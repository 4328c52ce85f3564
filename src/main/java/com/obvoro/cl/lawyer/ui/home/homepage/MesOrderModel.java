/*
 * Builds the query for one page of order messages for the signed-in user and hands it to the
 * shared Retrofit helper. It returns the Disposable so the caller can cancel the request.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.MesOrderBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MesOrderModel extends BaseModel {

    public Disposable getHttpList(int page, AbsCallBack<MesOrderBean> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfo.Companion.getUser().getUserId());
        // Each page asks for up to 100 records, and page is sent as its decimal string, for
        // example 2 becomes "2".
        map.put("limit", "100");
        map.put("page", page + "");
        LogUtils.d("-------- success: " + map.toString());
        return RetrofitUtil.getInstance().requestGet("ls/api/message/orderMessageList", map, true, callBack);
    }

}
