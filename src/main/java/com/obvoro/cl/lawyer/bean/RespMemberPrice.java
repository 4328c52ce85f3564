/*
 * Response holder with a String code and a list of price items, each with id, type, detail, a
 * double price, vipType and creation time.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;
import java.util.List;

public class RespMemberPrice implements Serializable {

    public String code;
    public String msg;
    public List<Item> data;

    public static class Item {
        public String id;
        public String type;
        public String detail;
        public double price;//金额
        public String vipType;// 会员类型, 会员时长
        public String crtTime;
    }
}
