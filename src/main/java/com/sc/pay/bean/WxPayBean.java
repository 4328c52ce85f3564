/*
 * Public fields with no logic; every value, timestamp included, is held as a string.
 */
package com.sc.pay.bean;

/**
 * WeChat Pay parameters the server returns for one prepay order.
 */
public class WxPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
