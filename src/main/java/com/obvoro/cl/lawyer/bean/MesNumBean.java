/*
 * Response holder with an int code, a message and a single int data value.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class MesNumBean implements Serializable  {

    public int code;
    public int data;
    public String msg;

}
