/*
 * Outcome callback handed through Pay to each payment channel, with every call tagged by platform.
 */
package com.sc.pay;

public interface PayResultListener {
    //成功
    void success(PayPlatform payPlatform);
    //失败
    void failed(PayPlatform payPlatform, String msg);
    //取消
    void cancel(PayPlatform payPlatform);
}
