/*
 * Response holder for one created payment order, with id, price, creation time, member id, status,
 * order number and litigate, all as Strings.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

public class CreatPayOrderBean implements Serializable {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        public String id;
        public String price;
        public String crtTime;
        public String memberId;
        public String status;
        public String orderNo;
        public String litigate;
    }
}
