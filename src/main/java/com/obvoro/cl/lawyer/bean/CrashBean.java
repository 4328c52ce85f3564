/*
 * A public key and message pair set by the constructor; there are no getters.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * One stored log line and its index.
 */
public class CrashBean {

    public int key;
    public String msg;

    public CrashBean(int key, String msg) {
        this.key = key;
        this.msg = msg;
    }
}
