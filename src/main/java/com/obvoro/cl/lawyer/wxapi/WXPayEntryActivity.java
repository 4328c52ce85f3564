/*
 * Receives the intent WeChat sends back after a payment, lets the SDK decode it, and maps the
 * outcome onto WxPay's listener. handleIntent calls back into onResp before it returns. The screen
 * finishes there, or at once when the SDK cannot handle the intent.
 */
package com.obvoro.cl.lawyer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sc.pay.PayPlatform;
import com.sc.pay.PayResultListener;
import com.sc.pay.wx.WxPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen with the pay result; it hands the result to WxPay's listener and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPay.getInstance().getWxAppID());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled when the screen is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayResultListener listener = WxPay.getInstance().getListener();
        // Responses of other types, or responses with no listener set, are dropped, but the screen
        // still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.success(PayPlatform.WX);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.cancel(PayPlatform.WX);
            } else {
                // Any other errCode counts as a failure; a null errStr becomes an empty message.
                listener.failed(PayPlatform.WX, resp.errStr == null ? "" : resp.errStr);
            }
        }
        finish();
    }
}
