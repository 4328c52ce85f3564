/*
 * Lazily created singleton that wraps the WeChat SDK API to launch an app payment. setWxAppID must
 * run before pay, because only setWxAppID creates wxApi. pay stores the listener, registers the
 * app id again and sends a PayReq filled from the bean's fields. getListener returns the listener
 * stored by the most recent pay call.
 */
package com.sc.pay.wx;

import com.sc.pay.Pay;
import com.sc.pay.PayResultListener;
import com.sc.pay.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPay {


    private String WxAppID = "YOUR_WX_APP_ID";//微信支付必须
    private IWXAPI wxApi;
    private static WxPay INSTANCE;
    private PayResultListener mListener;

    public void setWxAppID(String wxAppID) {
        WxAppID = wxAppID;
        // Needs Pay.mApplicationContext, so Pay must already hold a context.
        wxApi = WXAPIFactory.createWXAPI(Pay.mApplicationContext, null);
        wxApi.registerApp(WxAppID);
    }

    public static WxPay getInstance() {
        // Double-checked: only a call that sees no instance takes the lock, and it checks again
        // inside the lock.
        if (INSTANCE == null) {
            synchronized (WxPay.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WxPay();
                }
            }
        }
        return INSTANCE;
    }

    public String getWxAppID() {
        return WxAppID;
    }

    public PayResultListener getListener() {
        return mListener;
    }

    /**
     * 微信支付
     */
    public void pay(WxPayBean wxPayBean, PayResultListener listener) {
        // Replaces any earlier listener, so only the latest payment's listener is kept.
        mListener = listener;
        wxApi.registerApp(WxAppID);
        PayReq payReq = new PayReq();
        payReq.appId = WxAppID;
        payReq.partnerId = wxPayBean.partnerid;
        payReq.prepayId = wxPayBean.prepayid;
        // The WeChat app-payment request takes this fixed package value.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.noncestr;
        payReq.timeStamp = wxPayBean.timestamp;
        payReq.sign = wxPayBean.sign;
        wxApi.sendReq(payReq);
    }
}
