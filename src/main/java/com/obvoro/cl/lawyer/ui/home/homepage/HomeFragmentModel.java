/*
 * Builds query maps for the home screen's GET requests and sends them through the RetrofitUtil
 * singleton. Each method returns the Disposable so the caller can track and cancel the request.
 * Several methods read the user id or role from UserInfo at call time, so a user must be loaded
 * before they run. Results reach the caller only through the passed AbsCallBack; nothing is stored
 * here.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseModel;
import com.obvoro.cl.lawyer.bean.MesNumBean;
import com.obvoro.cl.lawyer.bean.OrderListBean;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BannerResponse;
import com.obvoro.cl.lawyer.net.BaseResponse;
import com.obvoro.cl.lawyer.net.RetrofitUtil;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HomeFragmentModel extends BaseModel {

    //获取轮播图
    public Disposable getBannerData(AbsCallBack<BannerResponse> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        // Asks for the first page of up to 20 banners; this endpoint's page count starts at 0,
        // unlike the marker query in the presenter, which sends page 1.
        paraMap.put("page", "0");
        paraMap.put("limit", "20");
        return RetrofitUtil.getInstance().requestGet("ls/api/banner/bannerList", paraMap, false, back);
    }

    public Disposable getTestData(AbsCallBack<BaseResponse> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("phone", "13800000000");
        return RetrofitUtil.getInstance().requestGet("ls/api/sendMsm", paraMap, true, back);
    }

    //保存位置
    public Disposable httpSaveLoaction(String userId, String lng, String lat, AbsCallBack<String> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", userId);
        paraMap.put("longitude", lng);
        paraMap.put("latitude", lat);
        // Logs the full map, user id and coordinates included, on every save.
        LogUtils.d("-------pa: " + paraMap.toString());
        return RetrofitUtil.getInstance().requestGet("ls/api/administer", paraMap, true, back);
    }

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
        paraMap.put("userId", UserInfo.Companion.getUser().getUserId());
        return RetrofitUtil.getInstance().requestGet("ls/api/message/getCount", paraMap, false, back);
    }

    //获取附近标记点
    public Disposable getLawyerOrUserMarkers(HashMap<String, String> paraMap, AbsCallBack<String> back) {
        // Sends the caller's map unchanged; the presenter supplies paging, coordinates and the
        // role type.
        return RetrofitUtil.getInstance().requestGet("ls/api/user/homeList", paraMap, false, back);
    }

    //获取订单数量
    public Disposable getOrderNum(AbsCallBack<String> back) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", UserInfo.Companion.getUser().getUserId());
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/getOrderCount", paraMap, false, back);
    }

    //获取我的订单
    public Disposable getDataList(HashMap<String, String> paraMap, AbsCallBack<OrderListBean> back) {
        // Uses the requestGet overload without the boolean flag, unlike the other requests here.
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/orderList", paraMap, back);
    }

    public Disposable getDataListXiezuo(HashMap<String, String> paraMap, AbsCallBack<OrderListBean> back) {
        // Takes the same kind of caller-built map as getDataList, sent to a separate order-list
        // path.
        return RetrofitUtil.getInstance().requestGet("ls/api/litigatePrice/xiezuoorderList", paraMap, back);
    }


}
