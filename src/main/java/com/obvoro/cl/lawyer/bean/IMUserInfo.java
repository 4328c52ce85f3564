/*
 * Three public String fields, with no constructor or methods.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * IM profile of a contact: IM id, nickname and avatar url.
 */
public class IMUserInfo {

    public String id;
    public String nickName;
    public String photo;
}
