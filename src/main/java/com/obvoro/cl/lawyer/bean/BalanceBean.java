/*
 * Response envelope of code, msg and data; only data has a getter, and balance is a double, so it
 * can hold fractional amounts.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * Wallet balance response of ls/api/vip/balance; data holds the balance as a number.
 */
public class BalanceBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public double balance;

        public double getBalance() {
            return balance;
        }
    }
}
