/*
 * Drives the home screen: each method asks HomeFragmentModel for one request, hands the returned
 * Disposable to addSubscribe, and forwards the callback result to the HomeFragment held in mView.
 * Message counts reach the view tagged "system" or "order", with 0 on failure. The IM unread count
 * is not sent to the view directly but posted on EventBus as IMMessageNorReadEvent, which
 * MesActivity subscribes to. Banner, location and order-count failures are ignored.
 */
package com.obvoro.cl.lawyer.ui.home.homepage;

import com.obvoro.cl.lawyer.base.BaseListener;
import com.obvoro.cl.lawyer.base.BasePresenter;
import com.obvoro.cl.lawyer.bean.MesNumBean;
import com.obvoro.cl.lawyer.bean.OrderListBean;
import com.obvoro.cl.lawyer.bean.event.IMMessageNorReadEvent;
import com.obvoro.cl.lawyer.chat.IMManager;
import com.obvoro.cl.lawyer.net.AbsCallBack;
import com.obvoro.cl.lawyer.net.BannerResponse;
import com.obvoro.cl.lawyer.user.UserInfo;
import com.obvoro.cl.lawyer.utils.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeFragmentPresenter extends BasePresenter<HomeFragment,HomeFragmentModel> {

    //获取轮播图
    public void getBanner() {
        addSubscribe(mModel.getBannerData(new AbsCallBack<BannerResponse>() {
            @Override
            public void onSuccess(BannerResponse response) {
                mView.get().showBanner(response);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }));
    }
    //保存位置
    public void httpSaveLoaction(String lng,String lat){
        // Sends the stored user's id with the given coordinates; the response is only logged and
        // nothing reaches the view.
        addSubscribe(mModel.httpSaveLoaction(UserInfo.Companion.getUser().getUserId(),lng,lat, new AbsCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("-------response: "+response);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }));
    }

    //获取系统通知数量
    public void httpGetSystemNum() {
        addSubscribe(mModel.httpGetSystemNum(new AbsCallBack<MesNumBean>() {
            @Override
            public void onFailed(String code, String msg) {
                // A failed request reports zero, so the view gets a count either way.
                mView.get().getMesSystemNum("system",0);
            }

            @Override
            public void onSuccess(MesNumBean response) {
                LogUtils.d("-----system---response: " + response);
                mView.get().getMesSystemNum("system",response.data);
            }
        }));
    }

    public void httpGetOrderNum() {
        addSubscribe(mModel.getOrderNum(new AbsCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("-----system---response: " + response);
                try {
                    // The response arrives as raw text and is parsed here; a body without an
                    // integer "data" field throws into the catch, and the view is then not
                    // updated.
                    JSONObject object = new JSONObject(response);
                    int data = object.getInt("data");
                    mView.get().getOrderNumSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }));
    }

    public void getImNotReadMsg() {
        // The count goes out as an EventBus event instead of a view call, so any registered
        // subscriber such as MesActivity can react; the event is not sticky, so only subscribers
        // registered at post time receive it.
        IMManager.INSTANCE.getNotReadMsgNum(new BaseListener.SimpleListener<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                super.onSuccess(count);
                EventBus.getDefault().post(new IMMessageNorReadEvent(count));
            }
        });

    }

    //获取订单通知数量
    public void httpGetOrderMesNum() {
        addSubscribe(mModel.httpGetOrderMesNum(new AbsCallBack<MesNumBean>() {
            @Override
            public void onFailed(String code, String msg) {
                mView.get().getMesSystemNum("order",0);
            }

            @Override
            public void onSuccess(MesNumBean response) {
                LogUtils.d("-----order---response: " + response);
                mView.get().getMesSystemNum("order",response.data);
            }
        }));
    }

    //获取律师附近或用户附近的点
    public void getLawyerOrUserMarkers() {
        HashMap<String,String> paraMap = new HashMap<>();
        paraMap.put("page","1");
        // Asks for up to 10000 points in one page so every nearby marker arrives in a single
        // response.
        paraMap.put("limit","10000");
        //当前经度
        paraMap.put("jingDu", UserInfo.Companion.getUser().getLongitude());
        //当前纬度
        paraMap.put("weiDu",UserInfo.Companion.getUser().getLatitude());
        // Marker type is 1 for a lawyer and 0 otherwise, a different encoding from the
        // message-count type in the model.
        if(UserInfo.Companion.getUser().isLawyer()){
            paraMap.put("type","1");
        } else {
            paraMap.put("type","0");
        }
        addSubscribe(mModel.getLawyerOrUserMarkers(paraMap,new AbsCallBack<String>() {
            @Override
            public void onFailed(String code, String msg) {
                // Returns without a view call when mView.get() yields null, so a late response is
                // dropped.
                if (mView.get() == null) return;
                mView.get().getMarkersFailed(code,msg);
            }

            @Override
            public void onSuccess(String response) {
                if (mView.get() == null) return;
                mView.get().getMarkersSuccess(response);
            }
        }));
    }

    public void getDataListUsers(HashMap<String, String> paraMap) {
        // The first list reports through getList1Success and getList1Failed, the second through
        // the list2 pair, so the view can tell the two responses apart.
        addSubscribe(mModel.getDataList(paraMap, new AbsCallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean response) {
                mView.get().getList1Success(response);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.get().getList1Failed();
            }
        }));
    }

    public void getDataListXiezuo(HashMap<String, String> paraMap) {
        addSubscribe(mModel.getDataListXiezuo(paraMap, new AbsCallBack<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean response) {
                mView.get().getList2Success(response);
            }

            @Override
            public void onFailed(String code, String msg) {
                mView.get().getList2Failed();
            }
        }));
    }

}
