package com.sc.pay;

/**
 * 微信，支付宝应用号
 */
public interface Config {

    //微信 AppID
    String WX_APP_ID = "YOUR_WX_APP_ID";
    //支付宝 AppID
    String ALI_APP_ID = "YOUR_ALI_APP_ID";
}
