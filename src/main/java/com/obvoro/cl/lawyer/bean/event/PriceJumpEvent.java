/*
 * Holds an order number and order id; the constructor takes the number first.
 */
package com.obvoro.cl.lawyer.bean.event;

public class PriceJumpEvent {
    public String orderNum, orderId;

    public PriceJumpEvent(String orderNum, String orderId) {
        this.orderId = orderId;
        this.orderNum = orderNum;
    }
}
