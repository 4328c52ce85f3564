/*
 * Response wrapper with an int code, a message and one DaGuansiBody record.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class XieZuoOrderBean implements Serializable {

    public int code;
    public DaGuansiBody data;
    public String msg;

}
