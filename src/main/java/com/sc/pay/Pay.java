/*
 * Pay is a lazily created singleton that forwards WeChat and Alipay payments to the WxPay and
 * AliPay singletons. On first creation it sets both of them up with the app IDs from Config.
 * Callers must call init with a context before either pay method, or that method throws
 * RuntimeException.
 */
package com.sc.pay;

import android.app.Activity;
import android.content.Context;

import com.sc.pay.ali.AliPay;
import com.sc.pay.bean.WxPayBean;
import com.sc.pay.wx.WxPay;

public class Pay {

    private static Pay INSTANCE;

    public static Context mApplicationContext;

    /**
     * 传入 ApplicationContext
     */
    public static void init(Context context) {
        // A facade built before the first init gave WxPay no context, so its API is built again.
        boolean builtWithoutContext = INSTANCE != null && mApplicationContext == null;
        // Only the application context is kept, so this static field never holds a reference to
        // the caller's Activity.
        mApplicationContext = context.getApplicationContext();
        if (builtWithoutContext) WxPay.getInstance().setWxAppID(Config.WX_APP_ID);
    }

    public static Pay getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (Pay.class) {
                // The second null check inside the lock stops two racing threads from both
                // creating the facade and setting up the channels twice.
                if (INSTANCE == null) {
                    INSTANCE = new Pay();
                    WxPay.getInstance().setWxAppID(Config.WX_APP_ID);
                    AliPay.INSTANCE.setAliAppID(Config.ALI_APP_ID);
                }
            }
        }

        return INSTANCE;
    }

    public void payByWx(WxPayBean bean, PayResultListener listener){
        if(mApplicationContext == null){
            throw new RuntimeException("需要先调用Pay.init(context)");
        }
        WxPay.getInstance().pay(bean,listener);
    }

    public void payByAli(Activity activity, String orderInfo, PayResultListener listener){
        if(mApplicationContext == null){
            throw new RuntimeException("需要先调用Pay.init(context)");
        }
        AliPay.INSTANCE.payV2(activity,orderInfo,listener);
    }

}
