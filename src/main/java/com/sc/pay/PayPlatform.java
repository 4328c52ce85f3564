/*
 * Names the payment channel a result belongs to, each with a fixed numeric id (WX 1, ALI 2).
 */
package com.sc.pay;

public enum PayPlatform {
    WX(1), ALI(2);

    int id;

    PayPlatform(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
