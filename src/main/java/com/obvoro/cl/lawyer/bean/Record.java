/*
 * Three public String fields with no constructor; KeFuBean.data holds one of these.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * Customer service phone, QQ and WeChat id.
 */
public class Record implements Serializable {

    public String tel;
    public String qq;
    public String wx;
}
