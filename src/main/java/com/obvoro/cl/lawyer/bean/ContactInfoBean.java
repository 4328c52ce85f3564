/*
 * Response wrapper pairing an int code and a message with one DaGuansiBody record.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * 大官司  详情
 */
public class ContactInfoBean implements Serializable {

    public int code;
    public DaGuansiBody data;
    public String msg;

}
