/*
 * Builds the two message-count GET requests, system and order, for the stored user and sends them
 * through the RetrofitUtil singleton, returning the Disposable. Both read UserInfo at call time,
 * and their paths and parameters match the same pair in HomeFragmentModel.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.MesNumBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MesModel extends BaseModel {

    //获取系统消息数
    public Disposable httpGetSystemNum(AbsCallBack<MesNumBean> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", UserInfo.Companion.getUser().getUserId());
        paraMap.put("type", UserInfo.Companion.getUser().isLawyer() ? "2" : "1");             //类型 1用户 2律师
        return RetrofitUtil.getInstance().requestGet("ls/api/message/getxiaoxi", paraMap, false, back);
    }

    //获取订单消息数
    public Disposable httpGetOrderMesNum(AbsCallBack<MesNumBean> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        // Only the user id is sent; unlike the system count, no role type is included.
        paraMap.put("userId", UserInfo.Companion.getUser().getUserId());
        return RetrofitUtil.getInstance().requestGet("ls/api/message/getCount", paraMap, false, back);
    }
}
