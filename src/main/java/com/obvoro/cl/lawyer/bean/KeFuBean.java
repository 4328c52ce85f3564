/*
 * Envelope whose data field is a single Record, not a list.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * Customer service contacts of ls/api/service/serviceList.
 */
public class KeFuBean implements Serializable {

    public int code;
    public String msg;
    public Record data;
}
