/*
 * Request body holding price, realname, userId and zhifubao, all Strings, filled in by the
 * four-argument constructor.
 */
package com.obvoro.cl.lawyer.bean;

public class ReqTiXian {

    public String price;
    public String realname;
    public String userId;
    public String zhifubao;

    public ReqTiXian(String price, String realname, String userId, String zhifubao) {
        this.price = price;
        this.realname = realname;
        this.userId = userId;
        this.zhifubao = zhifubao;
    }
}
